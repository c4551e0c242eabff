/*
 * Backs a count program detail screen. init decides whether the program is node-level (its Node
 * equals its OwnerKey) and fills region schema attributes from MasterData or from a RegionSchema
 * get call. It then loads calendars into the model's MasterData, and also ship nodes when the
 * program is not node-level. setDefaults loads the count condition inner panel, attaches the
 * calendar lookup listener, defaults the effective dates from the chosen calendar, and sets the
 * radio buttons and lookups to match the model. setData wraps the parent's data load in the
 * classLoaded flag, so listeners ignore events raised while fields are being filled.
 */
package com.pelmevel.wms.count.ui.screens;

import com.pelmevel.wms.count.ui.screens.forms.WMSCountProgramDtl;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

public class WMSCountProgramDtlBehavior extends WMSDetailsBehavior {

	/**
	 * Registered once on the calendar lookup, not on an enterprise field; the null check in
	 * addEnterpriseCodeListener keeps it from being added twice.
	 */
	private ActionListener enterpriseCodeListener = null;
	private ActionListener btnCalendarDetailsListener = null;

	/**
	 * Stays false while super.setData runs; both listeners return at once while it is false, so
	 * events fired during loading neither re-default dates nor open a dialog.
	 */
	boolean classLoaded = false;

	/**
	 * Starts true and only init sets it false; it decides the screen title and whether the ship
	 * node list is loaded.
	 */
	boolean nodeLevel = true;

	/**
	 * Cached cast of getForm(), reassigned by most methods before use because the anonymous
	 * listeners read it.
	 */
	private WMSCountProgramDtl myForm = null;

	public void init(Object obj) {

		// When the argument is not an element, or the enterprise code store is null, nodeLevel
		// keeps its default of true.
		if (obj instanceof YFCElement) {

			YFCElement initElem = (YFCElement) obj;

			WMSEnterpriseCodeStore oENCtx = WMSEnterpriseCodeStore.getInstance();

			if (null != oENCtx && !YFCObject.isVoid(initElem)) {
				// Example: Node "N1" and OwnerKey "ENT" differ, so the program is treated as
				// enterprise-level and nodeLevel becomes false.
				if (!YFCObject.equals(initElem.getAttribute("Node"), initElem.getAttribute("OwnerKey"))) {
					nodeLevel = false;
				}
			}

		}

		super.init(obj);

		// Runs before the check below so that a RegionSchemaKey copied from
		// MasterData/RegionUsages can trigger the RegionSchema lookup.
		setNodeOrOrganizationCode();

		if (!YFCObject.isVoid(getDetailModelElement().getAttribute("RegionSchemaKey"))) {
			// The request carries the key and a template asking for name, country and key; the
			// response root's attributes are copied onto the detail model.
			YFCDocument oDoc = YFCDocument.createDocument("RegionSchema");
			oDoc.getDocumentElement().setAttribute("RegionSchemaKey",
					getDetailModelElement().getAttribute("RegionSchemaKey"));
			YFCElement elemRegionSchema = oDoc.getDocumentElement().createChild("Template")
					.createChild("RegionSchema");
			elemRegionSchema.setAttribute("RegionSchemaName", "");
			elemRegionSchema.setAttribute("Country", "");
			elemRegionSchema.setAttribute("RegionSchemaKey", "");

			// A YFCException is swallowed, so the screen still opens without the schema name and
			// country.
			try {
				oDoc = getForm().getFrame().post("/yantra/entities/RegionSchema/get", "", oDoc);
				if (!YFCObject.isVoid(oDoc)) {
					getDetailModelElement().setAttributes(oDoc.getDocumentElement().getAttributes());
				}

			} catch (YFCException ex) {

			}
		}

		if (!nodeLevel)
			setShipNodeListToModel();

		setCalendarToModel();

	}

	/**
	 * Copies RegionSchemaKey, Country and RegionSchemaName from the first RegionUsage under
	 * MasterData; each level is checked for void, so a missing level leaves the model as it was.
	 * When no RegionSchemaKey results, the nodes-in-region radio is disabled; this method never
	 * enables it again.
	 */
	private void setNodeOrOrganizationCode() {

		YFCElement modelElem = getDetailModelElement();

		YFCElement masterData = modelElem.getChildElement("MasterData");

		if (!YFCObject.isVoid(masterData)) {

			YFCElement regionUsageElement = masterData.getChildElement("RegionUsages");

			if (!YFCObject.isVoid(regionUsageElement)) {

				YFCElement regionElement = regionUsageElement.getChildElement("RegionUsage");

				if (!YFCObject.isVoid(regionElement)) {

					modelElem.setAttribute("RegionSchemaKey", regionElement.getAttribute("RegionSchemaKey"));

					YFCElement regionSchemaElem = regionElement.getChildElement("RegionSchema");

					if (!YFCObject.isVoid(regionSchemaElem)) {

						modelElem.setAttribute("Country", regionSchemaElem.getAttribute("Country"));

						modelElem.setAttribute("RegionSchemaName", regionSchemaElem.getAttribute("RegionSchemaName"));
					}
				}
			}
		}

		myForm = (WMSCountProgramDtl) this.getForm();

		if (YFCObject.isVoid(modelElem.getAttribute("RegionSchemaKey"))) {

			myForm.btnRadioNodesInRegion.setEnabled(false);
		}

	}

	/**
	 * Node-level programs use the parent's title. Otherwise the suffix arguments are ignored and
	 * the enterprise is appended to the caller's buffer, e.g. "Count Program" with EnterpriseCode
	 * "ENT" gives "Count Program ( ENT ) ".
	 */
	@Override
	public String getScreenTitle(StringBuffer title, String titleSuffix, String additionalTitleSuffix,
			String docTypeDescription, YFCElement modelElem) {
		if (nodeLevel) {
			return super.getScreenTitle(title, titleSuffix, additionalTitleSuffix, docTypeDescription, modelElem);
		}

		title.append(" ( ");
		title.append(modelElem.getAttribute("EnterpriseCode"));
		title.append(" ) ");

		return title.toString();
	}

	/**
	 * Node-level case (Node equals OwnerKey and Node is set): NodeOrOrganizationCode is the node,
	 * and the span panel is emptied and hidden. Otherwise it is the enterprise, and the condition
	 * is SPECIFIC_NODE when Node is set, NODES_IN_REGION when only RegionKey is set, and ALL_NODES
	 * when neither is set; the matching radio and lookup are enabled.
	 */
	private void selectRadioButton(YFCElement modelElem) {

		myForm = (WMSCountProgramDtl) this.getForm();

		if (YFCObject.equals(modelElem.getAttribute("Node"), modelElem.getAttribute("OwnerKey"))
				&& !YFCObject.isVoid(modelElem.getAttribute("Node"))) {

			modelElem.setAttribute("NodeOrOrganizationCode", getDetailModelElement().getAttribute("Node"));

			myForm.pnlCountProgramSpan.removeAll();

			myForm.pnlCountProgramSpan.setVisible(false);

		} else {

			modelElem.setAttribute("NodeOrOrganizationCode", getDetailModelElement().getAttribute("EnterpriseCode"));

			if (!YFCObject.isVoid(getDetailModelElement().getAttribute("Node"))) {

				myForm.btnRadioSpecificNode.setSelected(true);
				modelElem.setAttribute("CountProgramCondition", "SPECIFIC_NODE");
				myForm.lkpNodeLookup.setEnabled(true);
				myForm.lkpRegion.setEnabled(false);

			} else {

				if (!YFCObject.isVoid(modelElem.getAttribute("RegionKey"))) {
					modelElem.setAttribute("CountProgramCondition", "NODES_IN_REGION");
					myForm.btnRadioNodesInRegion.setSelected(true);
					myForm.lkpNodeLookup.setEnabled(false);
					myForm.lkpRegion.setEnabled(true);
				} else {
					myForm.lkpNodeLookup.setEnabled(false);
					myForm.lkpRegion.setEnabled(false);
					modelElem.setAttribute("CountProgramCondition", "ALL_NODES");
					myForm.btnRadioAllNodes.setSelected(true);

				}

			}

		}

	}

	/**
	 * Lists non-internal calendars for the owner organization, using OwnerKey when set and
	 * EnterpriseCode otherwise; the returned root becomes MasterData's calendar list, which
	 * defaultDatesFromCalender searches.
	 */
	private YFCElement getCalender() {
		YFCDocument doc = YFCDocument.createDocument("Calendar");

		if (YFCObject.isVoid(getDetailModelElement().getAttribute("OwnerKey")))
			doc.getDocumentElement()
					.setAttribute("OrganizationCode", getDetailModelElement().getAttribute("EnterpriseCode"));
		else
			doc.getDocumentElement().setAttribute("OrganizationCode", getDetailModelElement().getAttribute("OwnerKey"));

		doc.getDocumentElement().setAttribute("MeantForInternal", "N");
		doc = YCPUISystem.getFrame().post("/yantra/entities/Calendar/list", "", doc);
		return doc.getDocumentElement();
	}

	/**
	 * Lists organizations that are nodes (IsNode Y), limited to the CallingOrganizationCode
	 * enterprise when that attribute is set; the template names the attributes and child elements
	 * to return.
	 */
	private YFCElement getShipNodeList() {
		YFCElement temp = null;
		YFCDocument doc = YFCDocument.createDocument("Organization");

		if (!YFCObject.isVoid(getDetailModelElement().getAttribute("CallingOrganizationCode"))) {
			YFCElement eOrgList = doc.getDocumentElement().getChildElement("EnterpriseOrgList", true);
			YFCElement eOrgEnt = eOrgList.getChildElement("OrgEnterprise", true);
			eOrgEnt.setAttribute("EnterpriseOrganizationKey",
					getDetailModelElement().getAttribute("CallingOrganizationCode"));
		}
		doc.getDocumentElement().setAttribute("IsNode", "Y");
		temp = doc.getDocumentElement().createChild("Template");
		temp = temp.createChild("Organization");
		temp.createChild("Node").setAttribute("IdentifiedByParentAs", "");
		temp.createChild("CorporatePersonInfo").setAttribute("City", "");
		temp.createChild("OrgRoleList");
		temp.setAttribute("Localecode", " ");
		temp.setAttribute("CapacityOrganizationCode", " ");
		temp.setAttribute("CatalogOrganizationCode", " ");
		temp.setAttribute("OrganizationCode", " ");
		temp.setAttribute("OrganizationKey", " ");
		temp.setAttribute("PrimaryEnterpriseKey", " ");
		temp.setAttribute("OrganizationName", " ");
		temp.setAttribute("IsNode", " ");
		doc = YCPUISystem.getFrame().post("/yantra/entities/Organization/list", "", doc);

		return doc.getDocumentElement();

	}

	/**
	 * Creates MasterData when absent and removes an existing OrganizationList first, so a list
	 * from an earlier call is replaced rather than kept beside the new one.
	 */
	private void setShipNodeListToModel() {
		YFCElement elemMasterData = null;

		YFCElement elemModel = this.getForm().getModel();

		if (elemModel != null)
		{
			elemMasterData = elemModel.getChildElement("MasterData");
			if (elemMasterData == null) {
				elemModel.importNode(YFCDocument.createDocument("MasterData").getDocumentElement());
				elemMasterData = elemModel.getChildElement("MasterData");
			}

			if (elemMasterData != null && null != elemMasterData.getChildElement("OrganizationList")) {
				elemMasterData.removeChild(elemMasterData.getChildElement("OrganizationList"));
			}
			elemMasterData.importNode(getShipNodeList());
		}

	}

	/**
	 * Same replace-then-import pattern for Calendars. The calendar lookup is enabled only when
	 * ModifyFlag is true, and the typed fields of the calendar and region lookups are always
	 * disabled. setModel pushes the updated model back to the form.
	 */
	private void setCalendarToModel() {

		YFCElement elemModel = this.getForm().getModel();
		YFCElement elemMasterData = null;

		if (elemModel != null) {
			elemMasterData = elemModel.getChildElement("MasterData");

			if (elemMasterData == null) {
				elemModel.importNode(YFCDocument.createDocument("MasterData").getDocumentElement());
				elemMasterData = elemModel.getChildElement("MasterData");
			}

			if (elemMasterData != null && null != elemMasterData.getChildElement("Calendars")) {
				elemMasterData.removeChild(elemMasterData.getChildElement("Calendars"));
			}

			elemMasterData.importNode(getCalender());

			myForm = (WMSCountProgramDtl) this.getForm();

			if (getDetailModelElement().getBooleanAttribute("ModifyFlag"))
				myForm.lkpCalendar.setEnabled(true);
			else {
				myForm.lkpCalendar.setEnabled(false);
				myForm.lkpCalendar.setDisableCreateNew(false);
			}

			myForm.lkpCalendar.txtLookup.setEnabled(false);
			myForm.lkpRegion.txtLookup.setEnabled(false);
			this.getForm().setModel(elemModel);
		}

	}

	/**
	 * Order matters: myForm must be set before addEnterpriseCodeListener, which registers on
	 * myForm.lkpCalendar, and dates are defaulted before the radio state is derived.
	 */
	public void setDefaults() throws YFCException {

		loadTree();

		myForm = (WMSCountProgramDtl) this.getForm();

		addEnterpriseCodeListener();

		// based on calendar key default the dates.
		defaultDates();

		selectRadioButton(getDetailModelElement());

	}

	/**
	 * Only saved programs (non-void CountProgramKey) get the YWMCACG003 condition panel in
	 * pnlCountConditions; key, Node, CallingOrganizationCode and ModifyFlag are passed in. New
	 * programs show no conditions.
	 */
	private void loadTree() {

		YFCElement actionData = getDetailModelElement();

		String sPrimaryAttr = actionData.getAttribute("CountProgramKey");
		myForm = (WMSCountProgramDtl) this.getForm();
		if (!YFCObject.isVoid(sPrimaryAttr)) {
			YFCDocument inDoc = YFCDocument.createDocument("CountProgramCondition");
			inDoc.getDocumentElement().setAttribute("CountProgramKey", sPrimaryAttr);
			inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));			
			inDoc.getDocumentElement().setAttribute("CallingOrganizationCode",
					actionData.getAttribute("CallingOrganizationCode"));
			inDoc.getDocumentElement().setAttribute("ModifyFlag", actionData.getAttribute("ModifyFlag"));
			YCPScreenUtils.addInnerPanelDetailToForm("YWMCACG003", myForm.pnlCountConditions, this.getForm(), inDoc);
		}

	}

	/**
	 * Drops any CountProgramCondition child from the element being saved; when there is none,
	 * nothing changes.
	 */
	@Override
	public void beforeSaveActions(YFCElement elem) {

		YFCElement rmElem = elem.getChildElement("CountProgramCondition");
		if (rmElem!=null)
			elem.removeChild(rmElem);
	}

	/**
	 * Re-derives the region schema attributes and the nodes-in-region enablement from the model
	 * after saving.
	 */
	public void afterSaveActions(YFCElement saveModelElem) {
		setNodeOrOrganizationCode();
	}

	private void addEnterpriseCodeListener() {
		if (YFCObject.isNull(enterpriseCodeListener)) {
			enterpriseCodeListener = new ActionListener() {
				public void actionPerformed(ActionEvent ev) {

					if (!classLoaded)
						return;
					defaultDates();

				}
			};

			this.myForm.lkpCalendar.addActionListener(enterpriseCodeListener);
		}

	}

	/**
	 * With a CountCalendarKey, the dates come from that calendar; if the key matches no loaded
	 * calendar, the dates keep their current values. Without a key, both dates are blanked.
	 * setModel refreshes the form in every case.
	 */
	public void defaultDates() {

		YFCElement actionData = getDetailModelElement();

		String sCalendarKey = actionData.getAttribute("CountCalendarKey");
		if (!YFCObject.isVoid(sCalendarKey))
			defaultDatesFromCalender(actionData, sCalendarKey);
		else {
			actionData.setAttribute("EffectiveFromDate", "");
			actionData.setAttribute("EffectiveToDate", "");
		}

		setModel(actionData);

	}

	/**
	 * Linear search of MasterData/Calendars that stops at the first CalendarKey match. Example:
	 * key "C2" with calendars C1 and C2 picks C2, then copies the from and to dates of its first
	 * EffectivePeriod.
	 */
	private void defaultDatesFromCalender(YFCElement root, String sCaledarKey) {
		YFCElement masterData = root.getChildElement("MasterData");
		YFCElement calenderElem = null;

		if (!YFCObject.isVoid(masterData)) {
			YFCElement calendarList = masterData.getChildElement("Calendars");
			if (!YFCObject.isVoid(calendarList)) {
				Iterator i = calendarList.getChildren();
				while (i.hasNext()) {
					YFCElement calendar = (YFCElement) i.next();
					if (YFCObject.equals(calendar.getAttribute("CalendarKey"), sCaledarKey)) {
						calenderElem = calendar;
						break;
					}
				}
			}
		}

		if (!YFCObject.isVoid(calenderElem)) {
			YFCElement effPeriodList = calenderElem.getChildElement("EffectivePeriods");
			if (!YFCObject.isVoid(effPeriodList)) {
				// use the first effective period.
				YFCElement effPeriod = effPeriodList.getFirstChildElement();
				root.setDateAttribute("EffectiveFromDate", effPeriod.getDateAttribute("EffectiveFromDate"));
				root.setDateAttribute("EffectiveToDate", effPeriod.getDateAttribute("EffectiveToDate"));
			}
		}

	}

	/**
	 * Clearing the flag before super.setData and setting it only after the listeners are attached
	 * makes the listeners ignore events raised during loading.
	 */
	public void setData() throws YFCException {
		myForm = (WMSCountProgramDtl) this.getForm();
		classLoaded = false;
		super.setData();

		setCalendarDetailsListeners();

		classLoaded = true;

	}

	private void setCalendarDetailsListeners() {

		// The null check keeps repeated setData calls from adding the button listener more than
		// once.
		if (YFCObject.isNull(this.btnCalendarDetailsListener)) {
			this.createListener();
			this.myForm.btnCalendarDetails.addActionListener(this.btnCalendarDetailsListener);
		}

	}

	// Opens the details screen of the selected count calendar
	public void createListener() {
		this.btnCalendarDetailsListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!classLoaded)
					return;

				// Reads the key from the form model at click time, so the currently chosen
				// calendar is shown; nothing opens when no calendar is selected.
				YFCElement modelElem = myForm.getModel();
				String calendarKey = "";
				calendarKey = modelElem.getAttribute("CountCalendarKey");
				if (!YFCObject.isVoid(calendarKey)) {
					YFCDocument calendarDoc = YFCDocument.createDocument();
					YFCElement calendarElem = calendarDoc.createElement("Calendar");
					calendarElem.setAttribute("CalendarKey", calendarKey);
					YFCPanel newForm = newForm("YCPPM603", calendarElem);
					YCPScreenUtils.showDialog(WMSCountProgramDtlBehavior.this.getForm(), newForm);
				}

			}
		};
	}

	/**
	 * Binds btnSave to btnSaveActionPerformed and all three radio buttons to rbSelectionChanged,
	 * each through its action event.
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[] { new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed",
				true), new YFCBehavior.EventHandler("btnRadioSpecificNode", "rbSelectionChanged", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnRadioNodesInRegion", "rbSelectionChanged", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnRadioAllNodes", "rbSelectionChanged", "action", "actionPerformed") };
	}

	/**
	 * All-nodes and nodes-in-region clear Node; all-nodes and specific-node clear RegionKey and
	 * its display name. Example: choosing specific node keeps Node but blanks RegionKey and
	 * RegionKey_RegionName. Each lookup is then enabled only under its own radio.
	 */
	public void rbSelectionChanged(ActionEvent ev1) {
		myForm = (WMSCountProgramDtl) this.getForm();
		getDetailModelElement();

		if (myForm.btnRadioAllNodes.isSelected() || myForm.btnRadioNodesInRegion.isSelected())
			getDetailModelElement().setAttribute("Node", "");

		if (myForm.btnRadioAllNodes.isSelected() || myForm.btnRadioSpecificNode.isSelected()) {
			getDetailModelElement().setAttribute("RegionKey", "");

			getDetailModelElement().setAttribute("RegionKey_RegionName", "");
		}
		setNodeOrOrganizationCode();
		myForm.lkpNodeLookup.setEnabled(myForm.btnRadioSpecificNode.isSelected());
		myForm.lkpRegion.setEnabled(myForm.btnRadioNodesInRegion.isSelected());
	}

}
