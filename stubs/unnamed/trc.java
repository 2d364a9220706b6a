// Stand-in for the Google Mobile Ads SDK's internal wrapped value (shipped name trc), which AppUtils.createWrapper hands on.
package unnamed;

public class trc {
}
