package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class WordSplitter {

    public static final Pattern2 SEPARATOR_PATTERN;
    public static final Pattern2 LEADING_PATTERN;
    public static final Pattern2 BLANK_PATTERN;
    public static final Set SKIPPED_CHARS;

    public static ArrayList splitWords(String input) {
        input.getClass();
        ArrayList candidates = tokenize(input);
        ArrayList<String> words = new ArrayList(CollectionSizer.sizeHint(candidates, 10));

        Iterator candidateItr = candidates.iterator();
        while (candidateItr.hasNext()) {
            Object element = candidateItr.next();
            words.add(stripLeadingSeparators((String) element));
        }

        // when every entry matches one of the two patterns, the BLANK_PATTERN matches are dropped
        if (words.size() > 1 && (words.isEmpty() || words.stream().allMatch((item) -> {
            String candidate = (String) item;
            return WordSplitter.BLANK_PATTERN.matches(candidate) || WordSplitter.LEADING_PATTERN.matches(candidate);
        }))) {

            var destination = new ArrayList<String>();
            for (String element : words) {
                if (!WordSplitter.BLANK_PATTERN.matches(element)) {
                    destination.add(element);
                }
            }

            words = destination;
        }

        var tokens = new ArrayList<Token>(CollectionSizer.sizeHint(words, 10));
        for (var str : words) {
            tokens.add(WordSplitter.LEADING_PATTERN.toToken(str));
        }

        ArrayList tokensFiltered = tokens;
        if (tokensFiltered.size() >= 2 && !tokensFiltered.contains(null)) {
            Iterable windowed;

            ArrayList sequence = tokensFiltered;
            Iterator itr = sequence.iterator();
            if (!itr.hasNext()) {
                windowed = (Iterable) ConverterRegistry.EMPTY;
            } else {
                ArrayList pairs = new ArrayList();
                Object a = itr.next();
                while (itr.hasNext()) {
                    Object b = itr.next();
                    pairs.add(new Pair2(a, b));
                    a = b;
                }
                windowed = pairs;
            }

            // each token's numbering has to follow the previous one with the same group
            if (!(windowed instanceof Collection) || !((Collection) windowed).isEmpty()) {
                Iterator pairItr = windowed.iterator();
                while (pairItr.hasNext()) {
                    Pair2 pair = (Pair2) pairItr.next();
                    Token first = (Token) pair.first;
                    ParsedToken secondToken = (ParsedToken) pair.second;
                    secondToken.getClass();
                    int secondSum = ((String) ((TokenParts) secondToken.getParts()).get(1)).codePoints().reduce(0, new CodePointCounter());
                    first.getClass();

                    int firstSum = ((String) ((TokenParts) ((ParsedToken) first).getParts()).get(1)).codePoints().reduce(0, new CodePointCounter());
                    if (secondSum != firstSum + 1 || !Intrinsics.areEqual(((TokenParts) secondToken.getParts()).get(2), ((TokenParts) ((ParsedToken) first).getParts()).get(2))) {

                        return words;
                    }
                }
            }

            var collectionSizeOrDefault = CollectionSizer.sizeHint(tokensFiltered, 10);
            var mapped = new ArrayList<String>(collectionSizeOrDefault);


            itr = tokensFiltered.iterator();
            while (itr.hasNext()) {
                Token token = (Token) itr.next();

                mapped.add(StringUtils2.trim((String) ((TokenParts) ((ParsedToken) token).getParts()).get(3)).toString());
            }

            return mapped;
        } else {
            return words;
        }
    }


    public static String stripLeadingSeparators(String input) {
        int i = 0;
        String phrase = input;

        int len = input.length();
        while (i < len) {

            char next = input.charAt(i);

            // a marker character only counts when whitespace or the end follows it
            if ((SKIPPED_CHARS.contains(((char) next))) || StringUtils2.containsChar("", input.charAt(i))
                    &&
                    ((i + 1) == len || CharUtils.isWhitespace(input.charAt(i + 1)))) {

                do {
                    ++i;
                } while (i < len && CharUtils.isWhitespace(input.charAt(i)));

                continue;
            }

            break;

        }

        return phrase.substring(i);
    }


    public static ArrayList tokenize(String input) {
        input.getClass();

        Iterable<String> parts = (Iterable<String>) SEPARATOR_PATTERN.split(0, input);
        var capacity = CollectionSizer.sizeHint(parts, 10);
        var trimmed = new ArrayList<String>(capacity);


        for (var str : parts) {
            trimmed.add(StringUtils2.trim(str).toString());
        }


        ArrayList nonEmpty = new ArrayList();

        var size = trimmed.size();
        int i = 0;

        String buffer;
        while (i < size) {
            Object element = trimmed.get(i);
            ++i;
            buffer = (String) element;
            int length = buffer.length();
            if(length > 0 && stripLeadingSeparators((String) buffer).length() > 0) {
                nonEmpty.add(element);

            }
        }

        return nonEmpty;
    }


    static {
        SEPARATOR_PATTERN = new Pattern2("");
        LEADING_PATTERN = new Pattern2("");
        BLANK_PATTERN = new Pattern2("");
        SKIPPED_CHARS = HexEncoder.setOf(new Character[0]);
    }
}
