// Stand-in for SmartRefreshLayout's constant.SpinnerStyle: how the header moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header slides in with the content. */
    Translate,
    /** The header stays centred in the uncovered space. */
    Scale
}
