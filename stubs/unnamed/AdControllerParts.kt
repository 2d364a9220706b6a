// Stand-in for the Mobile Ads SDK's ad response information and ad event source that AdController hands out; ads load nothing here, so they carry nothing.
package unnamed

/** What the ad server answered for an ad. */
class AdResponseDetails

/** Where an ad's events come from. */
class AdEventSource
