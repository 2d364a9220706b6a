/*
 * Analytics destination plugin that forwards events to an AnalyticsClient under a fixed
 * destination key. setup has to run first: it picks the flush policies, registers a
 * MetadataPlugin, creates the client and starts a SetupJob. Until then, flush and the event
 * methods send nothing and the event methods only return their payload. update enables the plugin
 * according to the integrations in the settings and can override the client's API host from that
 * integration's own settings.
 */
package unnamed;

import android.os.Build;

import com.segment.analytics.kotlin.core.AliasEvent;
import com.segment.analytics.kotlin.core.GroupEvent;
import com.segment.analytics.kotlin.core.IdentifyEvent;
import com.segment.analytics.kotlin.core.ScreenEvent;
import com.segment.analytics.kotlin.core.Settings;
import com.segment.analytics.kotlin.core.TrackEvent;

import java.util.Collection;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class SegmentDestination extends DestinationPluginBase implements PluginContract {
   public List plugins;
   public AnalyticsClient analyticsClient;

   @Override
   public final String key() {
      return "Customer.io Data Pipelines";
   }

   @Override
   public final void setup(AnalyticsHost holder) {
      AnalyticsEnvironment env = holder.environment;
      this.analytics = holder;
      PluginTimeline store = this.store;
      store.analytics = holder;
      AnalyticsConfiguration analytics = holder.configuration;
      Collection plugins = (Collection) analytics.flushPolicies;
      // Configured flush policies are used as given; only an empty collection gets the defaults.
      if (plugins.isEmpty()) {
         // default policies: flush by event count and by elapsed time
         long delayMs = analytics.flushInterval * 1000L;
         FlushPolicy frequencyPolicy = Build.VERSION.SDK_INT >= 35 ? new FrequencyFlushPolicy(delayMs) : new LegacyFrequencyFlushPolicy(delayMs);
         plugins = Checks3.listOf(new FlushPolicy[]{new CountFlushPolicy(analytics.flushAt), frequencyPolicy});
      }

      this.plugins = (List) plugins;
      MetadataPlugin plugin = new MetadataPlugin();
      plugin.analytics = this.getAnalytics();
      store.add(plugin);
      // The client is built after the policy list is settled, so it receives either the configured
      // or the default policies.
      this.analyticsClient = new AnalyticsClient(holder, "Customer.io Data Pipelines", analytics.writeKey, this.plugins, analytics.apiHost);
      // Starts a SetupJob on the environment's scope and dispatcher.
      ActivityHelper.launch((TaskScope) env.scope, (TaskContext) env.dispatcher, null, new SetupJob(holder, this, null, 6), 2);
   }

   @Override
   public final void update(Settings settings, int type) {
      EnumUtils.checkValue(type);
      EnumUtils.checkValue(type);
      JsonObject integrations = settings.getIntegrations();
      // The plugin stays enabled only while the integrations contain the destination key. The
      // settings change reaches the sub-plugins before the integration's own settings are decoded.
      this.enabled = integrations.containsKey("Customer.io Data Pipelines");
      SettingsUpdate alteredSettings = new SettingsUpdate(settings, type);
      this.store.applyToPlugins(alteredSettings);
      if (integrations.containsKey("Customer.io Data Pipelines")) {
         KSerializer serializer = (KSerializer) CustomerIOSettings.Companion.serializer();
         JsonElement element = (JsonElement) integrations.get("Customer.io Data Pipelines");
         Object decoded = null;
         // Decoding happens only when the key maps to a JSON object. Any other element, or a
         // decoded apiHost of null, leaves the client's host unchanged.
         if (element != null) {
            JsonFormat defaultFormat = JsonSupport.defaultFormat;
            JsonObject settingsObject;
            if (element instanceof JsonObject) {
               settingsObject = (JsonObject) element;
            } else {
               settingsObject = null;
            }
            if (settingsObject != null) {
               decoded = JsonSupport.json.decode(serializer, settingsObject);
            }
         }

         CustomerIOSettings customerIOSettings = (CustomerIOSettings) decoded;
         if (customerIOSettings != null) {
            String apiHost = customerIOSettings.apiHost;
            if (apiHost != null) {
               AnalyticsClient client = this.analyticsClient;
               // If setup has not created the client yet, the host override is dropped.
               if (client != null) {
                  client.apiHost = apiHost;
               }
            }
         }

      }
   }

   @Override
   public final void flush() {
      // A flush is requested by sending FLUSH_MARKER through the same send call the events use.
      AnalyticsClient client = this.analyticsClient;
      if (client != null) {
         client.analyticsCore.send(AnalyticsClient.FLUSH_MARKER);
      }

   }

   @Override
   public final GroupEvent group(GroupEvent payload) {
      // Each event method sends its payload through the client and returns it unchanged for the
      // next plugin; before setup nothing is sent.
      AnalyticsClient client = this.analyticsClient;
      if (client != null) {
         client.analyticsCore.send(payload);
      }

      return payload;

   }

   @Override
   public final ScreenEvent screen(ScreenEvent payload) {
      AnalyticsClient client = this.analyticsClient;
      if (client != null) {
         client.analyticsCore.send(payload);
      }

      return payload;

   }

   @Override
   public final TrackEvent track(TrackEvent payload) {
      AnalyticsClient client = this.analyticsClient;
      if (client != null) {
         client.analyticsCore.send(payload);
      }

      return payload;

   }

   @Override
   public final AliasEvent alias(AliasEvent payload) {
      AnalyticsClient client = this.analyticsClient;
      if (client != null) {
         client.analyticsCore.send(payload);
      }

      return payload;

   }

   @Override
   public final IdentifyEvent identify(IdentifyEvent payload) {
      AnalyticsClient client = this.analyticsClient;
      if (client != null) {
         client.analyticsCore.send(payload);
      }

      return payload;

   }
}
