// Stand-in for the platform's shared constants interface; WMSConstants extends it and uses none of its constants.
package com.pelmevel.shared.ycp;

public interface YSharedConsts {
}
