/*
 * Renders a Markdown string into a TextView. The input is split into lines and fed to a
 * LineParser; blocks are then finalized and their inline content parsed. A Visitor walks the
 * resulting document to build text plus spans, and the assembled SpannableStringBuilder is set on
 * the view. Plugins are walked at several stages, with beforeSetText and afterSetText called
 * around setText. createMarkwon returns a ContextHolder builder that already has a LinkPlugin
 * added.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MarkdownRenderer {
   public final Visitor renderConfig;
   public final RendererSettings parserProvider;
   public final List plugins;

   public MarkdownRenderer(Visitor renderConfig, RendererSettings parserProvider, List plugins) {
      TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
      this.renderConfig = renderConfig;
      this.parserProvider = parserProvider;
      this.plugins = plugins;
   }

   public static ContextHolder createMarkwon(Context context) {
      ContextHolder builder = new ContextHolder(context);
      LinkPlugin linkifyPlugin = new LinkPlugin();
      builder.usePlugin(linkifyPlugin);
      return builder;
   }

   public final void render(TextView textView, String markdown) {
      // This pass and the two like it below only call getClass on each plugin, so a null entry
      // throws a NullPointerException.
      Iterator iterator = this.plugins.iterator();

      while(iterator.hasNext()) {
         RenderPlugin plugin = (RenderPlugin)iterator.next();
         plugin.getClass();
      }

      // A null input goes to ArgumentChecks.fail and is never parsed.
      if (markdown == null) {
         ArgumentChecks.fail("input must not be null");
      } else {
         LineParser state = new LineParser((ArrayList)this.renderConfig.blockFactories, (AdScheduler)this.renderConfig.delegate, (ArrayList)this.renderConfig.delimiterProcessors);
         int lineBreak = 0;

         // feed the input line by line; "\r\n" counts as a single break
         while(true) {
            int end = markdown.length();

            int i;
            int lineEnd;
            search: {
               // Scans from lineBreak for the next '\n' or '\r'. lineEnd stays -1 when none
               // remains, which marks the final line.
               for(i = lineBreak; i < end; ++i) {
                  char c = markdown.charAt(i);
                  if (c == '\n' || c == '\r') {
                     lineEnd = i;
                     break search;
                  }
               }

               lineEnd = -1;
            }

            if (lineEnd == -1) {
               // The text after the last break is parsed only if it is non-empty. For "a\n",
               // lineBreak ends at 2, equal to the length, so no empty extra line is fed.
               if (markdown.length() > 0 && (lineBreak == 0 || lineBreak < markdown.length())) {
                  String content = markdown.substring(lineBreak);
                  state.parseLine(content);
               }

               // Once every line is in, the document block is finalized. Each block parser then
               // parses its inline content through one shared InlineScanner built over the
               // reference map and delimiter list.
               state.finalizeBlock(state.documentBlock);
               ValueBundle props = new ValueBundle(21, state.referenceMap, state.delimiterList);
               state.inlineParserFactory.getClass();
               InlineScanner node = new InlineScanner(props);
               Iterator blockParsers = state.allBlockParsers.iterator();

               while(blockParsers.hasNext()) {
                  BlockHandler preProcessor = (BlockHandler)blockParsers.next();
                  preProcessor.parseInlines(node);
               }

               DocumentNode parsedDocument = (DocumentNode)state.documentParser.block;
               Iterator postProcessors = ((ArrayList)this.renderConfig.postProcessors).iterator();
               // A configured post-processor makes render throw the result of
               // HashUtils.castFailure, so this list has to be empty for rendering to proceed.
               if (postProcessors.hasNext()) {
                  throw HashUtils.castFailure(postProcessors);
               }

               Iterator configureIterator = this.plugins.iterator();

               while(configureIterator.hasNext()) {
                  RenderPlugin plugin = (RenderPlugin)configureIterator.next();
                  plugin.getClass();
               }

               RendererSettings provider = this.parserProvider;
               SpanFactoryRegistry registry = (SpanFactoryRegistry)provider.factoryRegistry;
               RenderConfiguration configuration = (RenderConfiguration)provider.configuration;
               RenderProps renderProps = new RenderProps();
               NodeHandler handler = new NodeHandler(21);
               // A new Visitor with fresh props, a fresh SpanBuilder and an unmodifiable view of
               // the registry's factories walks the parsed document, collecting text and spans.
               Visitor visitor = new Visitor(configuration, renderProps, new SpanBuilder(), Collections.unmodifiableMap(registry.factories), handler);
               visitor.visit(parsedDocument);
               Iterator afterRenderIterator = this.plugins.iterator();

               while(afterRenderIterator.hasNext()) {
                  RenderPlugin plugin = (RenderPlugin)afterRenderIterator.next();
                  plugin.getClass();
               }

               SpanBuilder builderState = (SpanBuilder)visitor.delegate;
               // Copies the collected text and reapplies each span with its recorded start, end
               // and flags.
               SpannableStringBuilder spannableBuilder = new SpannableText(builderState.text);
               for (SpanEntry span : (ArrayDeque<SpanEntry>)builderState.spans) {
                  spannableBuilder.setSpan(span.what, span.start, span.end, span.flags);
               }

               // If rendering produced no text from non-empty input, the raw Markdown is shown
               // instead, without spans.
               if (TextUtils.isEmpty(spannableBuilder) && !TextUtils.isEmpty(markdown)) {
                  spannableBuilder = new SpannableStringBuilder(markdown);
               }

               Iterator beforeSetIterator = this.plugins.iterator();

               while(beforeSetIterator.hasNext()) {
                  RenderPlugin plugin = (RenderPlugin)beforeSetIterator.next();
                  plugin.beforeSetText(textView, spannableBuilder);
               }

               textView.setText(spannableBuilder, TextView.BufferType.SPANNABLE);
               Iterator afterSetIterator = this.plugins.iterator();

               while(afterSetIterator.hasNext()) {
                  RenderPlugin plugin = (RenderPlugin)afterSetIterator.next();
                  plugin.afterSetText(textView);
               }

               return;
            }

            // Parses the line without its terminator and moves past it. For "a\r\nb", lineEnd is
            // 1; lineBreak becomes 2 and then 3 because a '\n' follows the '\r', so "b" is the
            // next line read.
            String content = markdown.substring(lineBreak, lineEnd);
            state.parseLine(content);
            lineBreak = lineEnd + 1;
            if (lineBreak < markdown.length() && markdown.charAt(lineEnd) == '\r' && markdown.charAt(lineBreak) == '\n') {
               lineBreak = lineEnd + 2;
            }
         }
      }
   }
}
