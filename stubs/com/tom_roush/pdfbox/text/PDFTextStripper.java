// Stand-in for PdfBox-Android's PDFTextStripper: reads the shown strings of BT..ET text blocks.
package com.tom_roush.pdfbox.text;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Strings shown by Tj, TJ, ' and " are written out in stream order. A new line starts at T*, ', ",
 * at Td/TD/Tm moves that change the line, and after each text block; a TJ gap wider than 200
 * thousandths of the font size becomes a space. Strings are read byte for byte, without font
 * encodings.
 */
public class PDFTextStripper {

    /**
     * Reads every stream in the file in file order, where PDFBox reads each page's content in page
     * order, so a BT..ET block in a stream that is not page content is read too.
     */
    public String getText(PDDocument document) {
        StringBuilder out = new StringBuilder();
        for (byte[] stream : document.getStreams()) {
            read(new String(stream, StandardCharsets.ISO_8859_1), out);
        }
        return out.toString();
    }

    private static void read(String content, StringBuilder out) {
        List<Object> operands = new ArrayList<>();
        boolean inText = false;
        int i = 0;
        int n = content.length();
        while (i < n) {
            char c = content.charAt(i);
            if (c == '(') {
                StringBuilder s = new StringBuilder();
                i = literal(content, i + 1, s);
                operands.add(s.toString());
            } else if (c == '<' && i + 1 < n && content.charAt(i + 1) != '<') {
                int end = content.indexOf('>', i);
                if (end == -1) {
                    return;
                }
                operands.add(hex(content.substring(i + 1, end)));
                i = end + 1;
            } else if (c == '[') {
                operands.add("[");
                i++;
            } else if (c == ']') {
                List<Object> array = new ArrayList<>();
                int open = operands.lastIndexOf("[");
                if (open >= 0) {
                    array.addAll(operands.subList(open + 1, operands.size()));
                    operands.subList(open, operands.size()).clear();
                }
                operands.add(array);
                i++;
            } else if (c == '%') {
                while (i < n && content.charAt(i) != '\n' && content.charAt(i) != '\r') {
                    i++;
                }
            } else if (Character.isWhitespace(c) || c == '>' || c == '{' || c == '}') {
                i++;
            } else {
                int start = i++;
                while (i < n && !Character.isWhitespace(content.charAt(i)) && "()<>[]{}/%".indexOf(content.charAt(i)) == -1) {
                    i++;
                }
                String token = content.substring(start, i);
                if (token.startsWith("/")) {
                    operands.add(token);
                    continue;
                }
                Double number = number(token);
                if (number != null) {
                    operands.add(number);
                    continue;
                }
                switch (token) {
                    case "BT":
                        inText = true;
                        break;
                    case "ET":
                        if (inText && out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
                            out.append('\n');
                        }
                        inText = false;
                        break;
                    case "Tj":
                        if (inText) {
                            show(operands, out);
                        }
                        break;
                    case "'":
                    case "\"":
                        if (inText) {
                            newLine(out);
                            show(operands, out);
                        }
                        break;
                    case "TJ":
                        // PDFBox places spaces from glyph positions and widths; here only a TJ
                        // number below -200 adds one, so words split across separate Tj strings or
                        // moved apart by Td on one line come out joined.
                        if (inText && !operands.isEmpty() && operands.get(operands.size() - 1) instanceof List) {
                            for (Object item : (List<?>) operands.get(operands.size() - 1)) {
                                if (item instanceof String) {
                                    out.append((String) item);
                                } else if (item instanceof Double && (Double) item < -200) {
                                    out.append(' ');
                                }
                            }
                        }
                        break;
                    case "T*":
                        if (inText) {
                            newLine(out);
                        }
                        break;
                    // Only a non-zero last operand (the y offset) breaks the line, so 0 -14 Td
                    // starts a new line while 50 0 Td neither breaks nor adds a space, where
                    // PDFBox judges both from glyph positions.
                    case "Td":
                    case "TD":
                        if (inText && operands.size() >= 2 && operands.get(operands.size() - 1) instanceof Double
                                && (Double) operands.get(operands.size() - 1) != 0) {
                            newLine(out);
                        }
                        break;
                    // Any Tm inside a text block starts a new line here, even one that keeps the
                    // same baseline.
                    case "Tm":
                        if (inText) {
                            newLine(out);
                        }
                        break;
                    default:
                        break;
                }
                operands.clear();
            }
        }
    }

    private static void show(List<Object> operands, StringBuilder out) {
        if (!operands.isEmpty() && operands.get(operands.size() - 1) instanceof String) {
            out.append((String) operands.get(operands.size() - 1));
        }
    }

    private static void newLine(StringBuilder out) {
        if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
            out.append('\n');
        }
    }

    private static Double number(String token) {
        try {
            return Double.valueOf(token);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int literal(String content, int i, StringBuilder s) {
        int depth = 1;
        while (i < content.length()) {
            char c = content.charAt(i++);
            if (c == '\\' && i < content.length()) {
                char e = content.charAt(i++);
                switch (e) {
                    case 'n': s.append('\n'); break;
                    case 'r': s.append('\r'); break;
                    case 't': s.append('\t'); break;
                    case 'b': s.append('\b'); break;
                    case 'f': s.append('\f'); break;
                    case '\r':
                    case '\n':
                        break;
                    default:
                        if (e >= '0' && e <= '7') {
                            int value = e - '0';
                            for (int k = 0; k < 2 && i < content.length() && content.charAt(i) >= '0' && content.charAt(i) <= '7'; k++) {
                                value = value * 8 + content.charAt(i++) - '0';
                            }
                            s.append((char) (value & 0xff));
                        } else {
                            s.append(e);
                        }
                }
            } else if (c == '(') {
                depth++;
                s.append(c);
            } else if (c == ')') {
                if (--depth == 0) {
                    return i;
                }
                s.append(c);
            } else {
                s.append(c);
            }
        }
        return i;
    }

    private static String hex(String digits) {
        String clean = digits.replaceAll("\\s", "");
        if (clean.length() % 2 == 1) {
            clean = clean + "0";
        }
        StringBuilder s = new StringBuilder();
        for (int k = 0; k + 1 < clean.length(); k += 2) {
            s.append((char) Integer.parseInt(clean.substring(k, k + 2), 16));
        }
        return s.toString();
    }
}
