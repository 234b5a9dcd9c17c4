/*
 * Chooses how a recycler divider is drawn: from an image, with a paint, or as a plain color.
 */
package cn.priridex.ui.recycler.divider;

public enum DividerType {
    /** 使用自定义图片作为分割线 */
    DRAWABLE,
    /** 使用画笔绘制分割线 */
    PAINT,
    /** 仅展示颜色 */
    COLOR
}
