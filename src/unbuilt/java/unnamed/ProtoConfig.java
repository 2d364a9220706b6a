/*
 * Message type that registers its default instance with nke when the class loads and answers nke's
 * numbered operations through f.
 */
package unnamed;

public final class ProtoConfig extends nke {
    private int flags_;
    private eyd details_;
    private yxd settings_;
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();

    // 类加载时注册默认实例
    static {
        nke.k(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Codes 1, 3, 4, 5 and 6 give the byte 1, a wme built on the default instance, a new
     * ProtoConfig, a utd and the default instance; code 2 or any other code reaches the default
     * branch.
     */
    @Override
    public final Object f(int operation) {
        // 根据 operation 返回对应结果
        switch (operation - 1) {
            default:
                throw null;
            case 0:
                return (byte) 1; // 返回常量
            case 2:
                // 构造 wme 对象，传入 DEFAULT_INSTANCE 和参数集合
                return new wme(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                // 返回一个新的 ProtoConfig 实例
                return new ProtoConfig();
            case 4:
                // 创建 utd 实例，传入 DEFAULT_INSTANCE
                return new utd(DEFAULT_INSTANCE);
            case 5:
                // 直接返回静态实例
                return DEFAULT_INSTANCE;
        }
    }
}
