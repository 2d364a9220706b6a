/*
 * Lists the kinds of ad errors, each tied to a fixed integer code kept in the public code field.
 */
package unnamed;

/**
 * 广告错误类型
 *
 */
public enum AdErrorCode {

    /**
     * 内部错误
     */
    INTERNAL_ERROR(0),

    /**
     * 广告复用
     */
    AD_REUSED(1),

    /**
     * 进程不在前台
     */
    APP_NOT_FOREGROUND(3),

    /**
     * 具体sdk展示失败
     */
    MEDIATION_SHOW_ERROR(4),

    /**
     * h5 广告曝光时广告未展示
     */
    H5_SHOW_AD_NOT_LOADED(5);

    /**
     * Set per constant by the constructor and independent of the enum ordinal.
     */
    public final int code;

    AdErrorCode(int code) {
        this.code = code;
    }
}
