// Stand-in for the analytics connector's component key in Firebase's component container.
package unnamed;

public interface AnalyticsComponent {
}
