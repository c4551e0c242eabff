/*
 * Detail behavior for pick planning whose getMode override always returns 1, whatever the base
 * class returns.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSPickPlanningDetail;

public class WMSPickPlanningDetailBehavior extends WMSDetailsBehavior {

	WMSPickPlanningDetail  myForm = null   ;  
	
	public int getMode() {
	 	return 1;
      }

    
    
                                      
}
