package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;

/**
 * The off-board and on-board enterprise popups YWMC356 and YWMC357 of the WMS configuration tree (model
 * <Organization OrganizationKey OrganizationCode>: the node and the enterprise): OK removes from the node the
 * enterprise's configuration (YWMC356, WMSCopyOrgAPI.offBoardEnterprise) or gives the enterprise a copy of the
 * configuration the node holds for its own enterprise (YWMC357, WMSCopyOrgAPI.onBoardEnterprise), and hands the
 * model to the tree.
 */
public class WMSBoardEnterpriseBehavior extends WMSDetailsBehavior {

	public EventHandler[] getEventHandlers() {
		return new EventHandler[] {
				new EventHandler("btnOK", "btnOKActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnCancel", "btnCancelActionPerformed", "action", "actionPerformed") };
	}

	public void btnOKActionPerformed(ActionEvent ev) {
		if (getForm().hasError())
			return;
		YFCElement elem = getDetailModelElement();
		getForm().getFrame().post("com.pelmevel.wms.ui.backend.WMSCopyOrgAPI", "YWMC356".equals(getScreenManager().getFormID())
				? "offBoardEnterprise" : "onBoardEnterprise", elem.getOwnerDocument());
		YCPScreenUtils.fireUIChange(this, elem, 0);
		getForm().close();
	}

	public void btnCancelActionPerformed(ActionEvent ev) {
		getForm().close();
	}
}
