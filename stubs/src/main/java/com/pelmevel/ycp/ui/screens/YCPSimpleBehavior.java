// Stand-in for the configurator platform's YCPSimpleBehavior (com.pelmevel.ycp.ui.screens): a screen that works
// on the model it is handed (the wizard's cards share the wizard's model).
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class YCPSimpleBehavior extends YCPBehavior {

	public void init(Object input) {
		YFCElement model = input instanceof YFCElement ? (YFCElement) input
				: YFCDocument.createDocument("Model").getDocumentElement();
		setDefaults(model);
		getForm().setModel(model);
		setData();
	}

	/** Hook: defaults on the model before it is shown. */
	public void setDefaults(YFCElement model) {
	}
}
