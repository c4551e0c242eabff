// Stand-in for the configurator platform's YCPSimpleBehavior (com.pelmevel.ycp.ui.screens): a screen that works
// on the model it is handed (the wizard's cards share the wizard's model): setDefaults on it, then setData, which
// shows it (the wizard calls setData again each time the card is shown).
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class YCPSimpleBehavior extends YCPBehavior {
	private YFCElement model;

	public void init(Object input) {
		model = input instanceof YFCElement ? (YFCElement) input
				: YFCDocument.createDocument("Model").getDocumentElement();
		setDefaults(model);
		setData();
	}

	/** Hook: defaults on the model before it is shown. */
	public void setDefaults(YFCElement model) {
	}

	/** Shows the model in the form. */
	public void setData() {
		getForm().setModel(model);
	}
}
