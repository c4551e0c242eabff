// Stand-in for the product's plainest popup screens that the module opens but does not hold (the configuration
// tree's node/enterprise context YWMC000): the input is the model, shown in the form's bound fields; OK hands it to
// the caller's change listener (handleCreate) and closes the popup. Closing the popup otherwise hands nothing.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;

public class YCPPopupBehavior extends YCPBehavior {

	public void init(Object input) {
		YFCElement model = MasterData.inputElement(input, getScreenManager().getEntityName());
		setModel(model);
		refreshTitle(model);
	}

	public void btnOKActionPerformed(ActionEvent ev) {
		if (hasError())
			return;
		YCPScreenUtils.fireUIChange(this, getForm().getModel(), 0);
		getForm().close();
	}
}
