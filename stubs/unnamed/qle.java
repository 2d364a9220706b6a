// Stand-in for the tracing library's flag type (shipped name qle) that AppUtils.isSystraceEnabled is handed.
package unnamed;

public class qle {
}
