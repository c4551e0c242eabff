/*
 * Drives an activity constraint detail screen whose tabbed pane shows preference lists per
 * inventory type (single SKU, multi SKU, unknown SKU), with nested pallet and case tabs for the
 * two container types. init reads the tab visibility flags, which an activity code can override.
 * It removes hidden tabs while keeping the tabs list index-aligned with the pane, records the node
 * in the shared enterprise code store, and then loads the list for the selected tab. Every change
 * on the outer pane or either inner pane calls setCurrentListModel, which rebuilds the request
 * document and swaps the inner list panel. The behavior also fetches the activity description and
 * builds the window title and tooltip.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.put.ui.screens.forms.WMSActivityConstraintDtl;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.ui.screens.WMSScreenTitleSetter;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.YCPUIScreenManager;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCCommon;
import com.pelmevel.yfc.util.YFCException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;

@SuppressWarnings("deprecation")
public class WMSActivityConstraintDtlBehavior extends WMSDetailsBehavior {
	private WMSActivityConstraintDtl myForm = null;
	private YFCElement rootElem = null;

	private String sEnterpriseCode = " ";
	/**
	 * The tab and zone flags start as true, so a model that omits the attributes shows every tab
	 * and zone preferences.
	 */
	private boolean isMultiSKUTabRequired = true;
	private boolean isSingleSKUTabRequired = true;
	private boolean bShowZonePreferences = true;

	private boolean isUnknownSKUTabRequired = true;
	private WMSEnterpriseCodeStore oEnterpriseCode;

	/**
	 * Inventory type names in the same order as the outer pane's tabs, so a tab's index in the
	 * pane is its index here. setCurrentListModel relies on this to map the selected tab to an
	 * inventory type, and every removeTabAt in init is matched by a remove here.
	 */
	private List tabs = new ArrayList();

	/**
	 * Activity code taken from the model passed to init; it stays null until init runs, and
	 * setUniqueKeyAndTitle reads it to choose the title.
	 */
	private String activityCode = null;

	/**
	 * Linear search that returns the position of the inventory type in tabs, or -1 if it is
	 * absent. For example, after MultiSku is removed, tabs is [SingleSku, UnknownSku] and
	 * UnknownSku yields 1.
	 */
	private int getTabIndex(String sInventoryType) {
		int i = 0;
		boolean bFound = false;
		for (Iterator tabIterator = tabs.iterator(); tabIterator.hasNext();) {
			String tabName = (String) tabIterator.next();
			if (tabName.equals(sInventoryType)) {
				bFound = true;
				break;
			}
			i++;
		}
		if (bFound)
			return i;
		return -1;
	}

	private String getInventoryType(int index) {
		return (String) tabs.get(index);
	}

	@Override
	public void init(Object obj) throws YFCException {
		YFCElement oModelElem = (YFCElement) obj;
		// Global visibility flags; each one defaults to true when its attribute is absent.
		isMultiSKUTabRequired = oModelElem.getBooleanAttribute(
				"ShowMultiSkuTab", true);
		isUnknownSKUTabRequired = oModelElem.getBooleanAttribute(
				"ShowUnknownSkuTab", true);
		isSingleSKUTabRequired = oModelElem.getBooleanAttribute(
				"ShowSingleSkuTab", true);
		bShowZonePreferences = oModelElem.getBooleanAttribute(
				"ShowZonePreferences", true);

		// The list is rebuilt on every init, so the indices start as 0 SingleSku, 1 MultiSku and 2
		// UnknownSku, matching the pane before any tab is removed.
		tabs.clear();
		tabs.add("SingleSku");
		tabs.add("MultiSku");
		tabs.add("UnknownSku");

		activityCode = oModelElem.getAttribute("ActivityCode");

		// Attributes prefixed with the activity code, such as STORAGE.ShowMultiSkuTab, override
		// the global flags. The global value is the default, so an absent override keeps it.
		if (!YFCObject.isVoid(activityCode)) {
			isMultiSKUTabRequired = oModelElem.getBooleanAttribute(activityCode
					+ ".ShowMultiSkuTab", isMultiSKUTabRequired);
			isUnknownSKUTabRequired = oModelElem.getBooleanAttribute(
					activityCode + ".ShowUnknownSkuTab",
					isUnknownSKUTabRequired);
			isSingleSKUTabRequired = oModelElem.getBooleanAttribute(
					activityCode + ".ShowSingleSkuTab", isSingleSKUTabRequired);
			bShowZonePreferences = oModelElem.getBooleanAttribute(activityCode
					+ ".ShowZonePreferences", bShowZonePreferences);
		}

		super.init(obj);
		myForm = (WMSActivityConstraintDtl) getForm();

		rootElem = this.getDetailModelElement();

		// The node is saved under CurrentNode in the shared store;
		// WMSActivityConstraintListBehavior.setModel reads it back to stamp Node on its list
		// model.
		if (rootElem != null) {
			oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();

			oEnterpriseCode.storeEnterpriseCode("CurrentNode", rootElem
					.getAttribute("Node"));

		}
		// Each hidden tab is removed from the pane and from tabs at the same index, which keeps
		// both aligned. The index is looked up again for each removal because earlier removals
		// shift later tabs left.
		if (!isMultiSKUTabRequired) {
			int multiSkuIndex = getTabIndex("MultiSku");
			myForm.tbpActivityConstraint.removeTabAt(multiSkuIndex);
			tabs.remove(multiSkuIndex);

			// With MultiSku gone, index 1 holds the UnknownSku tab, which is retitled Container
			// and given the unknown-content pallet icon.
			myForm.tbpActivityConstraint.setTitleAt(1, getString("Container"));
			myForm.tbpActivityConstraint.setIconAt(1, getForm().getIcon(
					"/com/pelmevel/wms/ui/icons/palletwithunknowncontent.gif"));
		}
		if (!isUnknownSKUTabRequired) {
			int unknownSKUIndex = getTabIndex("UnknownSku");
			myForm.tbpActivityConstraint.removeTabAt(unknownSKUIndex);
			tabs.remove(unknownSKUIndex);

		}
		if (!isSingleSKUTabRequired) {
			int singleSKUIndex = getTabIndex("SingleSku");
			myForm.tbpActivityConstraint.removeTabAt(singleSKUIndex);
			tabs.remove(singleSKUIndex);

		}
		// The first remaining tab is selected before its list is loaded, because
		// setCurrentListModel works from the selected index.
		myForm.tbpActivityConstraint.setSelectedIndex(0);

		setCurrentListModel();
		setActivityDescription(rootElem, rootElem.getAttribute("ActivityCode"));
	}

	/*
	 * This method brings in the Activity Description corresponding to the
	 * passed-in activity code
	 */
	public void setActivityDescription(YFCElement rootElement,
			String sActivityCode) {
		YFCDocument inDoc = YFCDocument.createDocument("Activity");
		inDoc.getDocumentElement().setAttribute("ActivityCode", sActivityCode);
		YFCDocument outDoc = getForm().getFrame().post(
				"/yantra/entities/Activity/list", "", inDoc);
		// Only the first Activity in the list result is read, and its Description is written onto
		// the given element.
		String sActivityGroupName = outDoc.getDocumentElement()
				.getChildElement("Activity").getAttribute("Description");
		rootElement.setAttribute("Description", sActivityGroupName);
	}

	/**
	 * Looks up the Priority of the element's activity through the Activity list service. It
	 * returns an empty string when the element has no ActivityCode, no document comes back, or the
	 * result has no Activity child.
	 */
	private String askPriorityFrmActivity(YFCElement rootElem) {
		YFCDocument outDoc = null;
		String sPriority = "";
		YFCElement elem;
		String sActivity = rootElem.getAttribute("ActivityCode");
		YFCDocument inDoc = YFCDocument.createDocument("Activity");
		if (!YFCObject.isVoid(sActivity)) {
			inDoc.getDocumentElement()
					.setAttribute("ActivityCode", sActivity);
			outDoc = YCPUISystem.getFrame().post(
					"/yantra/entities/Activity/list", "", inDoc);

			if (outDoc != null) {
				elem = outDoc.getDocumentElement().getChildElement("Activity");
				if (elem != null)
					sPriority = elem.getAttribute("Priority");
			}

		}
		return sPriority;
	}

	/**
	 * All three panes (the outer pane and both inner container panes) send their change events to
	 * onStateChangedForTab, so switching tabs at either level reloads the list.
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("tbpActivityConstraint",
						"onStateChangedForTab", "change", "stateChanged"),
				new YFCBehavior.EventHandler("tbpActivityConstraintMultiSKUContainer",
						"onStateChangedForTab", "change", "stateChanged"),
				new YFCBehavior.EventHandler("tbpActivityConstraintUnknownContainer",
						"onStateChangedForTab", "change", "stateChanged") };
	}

	public void onStateChangedForTab(ChangeEvent ev) {
		setCurrentListModel();
	}

	/**
	 * The unique key joins the form ID and the primary key value with a hyphen; for example, form
	 * F1 with value N1 gives F1-N1. It is set only when the screen manager names a primary key
	 * attribute. The title is the localized Storage_Preferences for the STORAGE activity and the
	 * screen manager's title otherwise, followed by " ( suffix ) " when the table name yields a
	 * suffix.
	 */
	public void setUniqueKeyAndTitle() {
		YCPUIScreenManager scrn = this.getScreenManager();

		String primaryKey = scrn.getPrimaryKeyAttribute();
		String primaryKeyValue = "";

		if (!YFCObject.isVoid(primaryKey)) {
			primaryKeyValue = detailsElement.getAttribute(primaryKey);

			String formUniqueKey = scrn.getFormID() + "-" + primaryKeyValue;
			this.getForm().setUniqueKey(formUniqueKey);
		}

		StringBuffer title = new StringBuffer(100);
		if (activityCode.equals("STORAGE"))
			title.append(getString("Storage_Preferences"));
		else
			title.append(scrn.getTitle());
		String sTableName = this.getScreenManager().getScreenTableName();
		if (!YFCObject.isVoid(sTableName)) {
			WMSScreenTitleSetter oWMSTS = new WMSScreenTitleSetter();
			if (!YFCObject.isVoid(sTableName)) {
				String sScreenTitle = oWMSTS.getScreenTitleSuffix(sTableName);
				if (!YFCObject.isVoid(sScreenTitle)) {
					title.append(" ( ");
					title.append(sScreenTitle);
					title.append(" ) ");
				}
			}
		}
		this.getForm().setTitle(title.toString());
		// The tooltip is replaced only when getTitleBarToolTip returns a non-empty string.
		if (!(YFCCommon.isVoid(this
				.getTitleBarToolTip(this.getInputElement()))))
			this.getForm().setTooltipTitle(
					this.getTitleBarToolTip(this.getInputElement()));
	}

	/**
	 * Returns the CallingOrganizationCode of the details element, or an empty string when that
	 * attribute is absent.
	 */
	protected String getTitleSuffix() {
		String attrValue = detailsElement.getAttribute(
				"CallingOrganizationCode", "");
		return attrValue;

	}

	@Override
	public String getTitleBarToolTip(YFCElement elem) {
		// Builds the owner organization, then " / node" when NodeKey is present, and formats the
		// result through the Configuration_Owned_By_arg0 message; for example, owner ORG1 with
		// NodeKey N1 gives "ORG1 / N1". With no owner organization the result is an empty string
		// and the node is not read.
		StringBuffer titleString = new StringBuffer();
		String sOwnerOrganization = this.getTitleForSpecifiedAttribute(elem,
				"OwnerOrganizationCode");
		if (!(YFCObject.isVoid(sOwnerOrganization))) {
			titleString.append(sOwnerOrganization);
			String sNode = elem.getAttribute("NodeKey", " ");
			if (!YFCObject.isVoid(sNode)) {
				titleString.append(" / ");
				titleString.append(sNode);
			}
			return YCPScreenUtils.getFormatedString(
					"Configuration_Owned_By_arg0", titleString.toString());
		} else
			return (titleString.toString());
	}

	/**
	 * Re-reads the detail model and builds an ActivityConstraint request from it. Node is copied
	 * into both Node and NodeKey, OwnerOrganizationCode into both OwnerOrganizationCode and
	 * EnterpriseCode, and ModifyFlag, ActivityCode, Priority and ShowZonePreferences are added,
	 * with a child Activity carrying the code and the enterprise.
	 */
	public void setCurrentListModel() {
		rootElem = this.getDetailModelElement();
		int index = myForm.tbpActivityConstraint.getSelectedIndex();
		myForm.tbpActivityConstraint.getTitleAt(index);
		YFCDocument oActivityPreferenceDoc = YFCDocument
				.createDocument("ActivityConstraint");
		oActivityPreferenceDoc.getDocumentElement().setAttribute("Node",
				rootElem.getAttribute("Node"));
		oActivityPreferenceDoc.getDocumentElement().setAttribute(
				"ShowZonePreferences", bShowZonePreferences);
		oActivityPreferenceDoc.getDocumentElement().setAttribute("NodeKey",
				rootElem.getAttribute("Node"));
		oActivityPreferenceDoc.getDocumentElement().setAttribute(
				"OwnerOrganizationCode",
				rootElem.getAttribute("OwnerOrganizationCode"));
		// set enterprise code

		oActivityPreferenceDoc.getDocumentElement().setAttribute(
				"EnterpriseCode",
				rootElem.getAttribute("OwnerOrganizationCode"));

		// set the modify flag

		oActivityPreferenceDoc.getDocumentElement().setAttribute("ModifyFlag",
				rootElem.getBooleanAttribute("ModifyFlag"));

		oActivityPreferenceDoc.getDocumentElement().setAttribute(
				"ActivityCode", rootElem.getAttribute("ActivityCode"));
		oActivityPreferenceDoc.getDocumentElement().setAttribute("Priority",
				rootElem.getAttribute("Priority"));
		YFCElement oActyElem = oActivityPreferenceDoc.getDocumentElement()
				.createChild("Activity");
		oActyElem.setAttribute("ActivityCode", rootElem
				.getAttribute("ActivityCode"));
		oActyElem.setAttribute("EnterpriseCode", rootElem
				.getAttribute("OwnerOrganizationCode"));
		// The selected outer index maps to an inventory type through tabs. The container types
		// also read their inner pane: index 0 loads a Pallet list and 1 a Case list, both through
		// YWMC210, while any other index loads nothing. SingleSku has no inner pane, sets no
		// LPNType and uses YWMC209.
		String sInventoryType = getInventoryType(index);
		if (YFCObject.equals("UnknownSku", sInventoryType)) {
			int innerContainerTabIndex = myForm.tbpActivityConstraintUnknownContainer
					.getSelectedIndex();
			if (innerContainerTabIndex == 0) {
				oActivityPreferenceDoc.getDocumentElement().setAttribute(
						"InventoryType", "UnknownSku");
				oActivityPreferenceDoc.getDocumentElement().setAttribute(
						"LPNType", "Pallet");
				// UnknownSku fills the panels whose names end in 1, which are separate from the
				// MultiSku pallet and case panels.
				YCPScreenUtils.addInnerPanelList("YWMC210",
						myForm.pnlActivityConstraintPalletList1, myForm,
						oActivityPreferenceDoc);

			} else if (innerContainerTabIndex == 1) {
				oActivityPreferenceDoc.getDocumentElement().setAttribute(
						"InventoryType", "UnknownSku");
				oActivityPreferenceDoc.getDocumentElement().setAttribute(
						"LPNType", "Case");
				YCPScreenUtils.addInnerPanelList("YWMC210",
						myForm.pnlActivityConstraintCaseList1, myForm,
						oActivityPreferenceDoc);
			}

		} else if (YFCObject.equals("SingleSku", sInventoryType)) {
			oActivityPreferenceDoc.getDocumentElement().setAttribute(
					"InventoryType", "SingleSku");
			YCPScreenUtils.addInnerPanelList("YWMC209",
					myForm.pnlActivityConstraintSKUList, myForm,
					oActivityPreferenceDoc);

		} else if (YFCObject.equals("MultiSku", sInventoryType)) {
			int innerContainerTabIndex = myForm.tbpActivityConstraintMultiSKUContainer
					.getSelectedIndex();
			if (innerContainerTabIndex == 0) {
				oActivityPreferenceDoc.getDocumentElement().setAttribute(
						"InventoryType", "MultiSku");
				oActivityPreferenceDoc.getDocumentElement().setAttribute(
						"LPNType", "Pallet");
				YCPScreenUtils.addInnerPanelList("YWMC210",
						myForm.pnlActivityConstraintPalletList, myForm,
						oActivityPreferenceDoc);

			} else if (innerContainerTabIndex == 1) {
				oActivityPreferenceDoc.getDocumentElement().setAttribute(
						"InventoryType", "MultiSku");
				oActivityPreferenceDoc.getDocumentElement().setAttribute(
						"LPNType", "Case");
				YCPScreenUtils.addInnerPanelList("YWMC210",
						myForm.pnlActivityConstraintCaseList, myForm,
						oActivityPreferenceDoc);
			}

		}

	}
}
