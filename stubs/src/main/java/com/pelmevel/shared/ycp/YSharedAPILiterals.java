// Stand-in for the platform's shared API literals interface; WMSLiterals extends it and uses none of its constants.
package com.pelmevel.shared.ycp;

public interface YSharedAPILiterals {
}
