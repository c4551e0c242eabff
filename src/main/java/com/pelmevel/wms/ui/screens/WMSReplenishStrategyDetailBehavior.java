/*
 * Edits a replenishment retrieval strategy by reshaping its XML model in place between the nested
 * stored form and a flat form of numbered attempt holders that the screen's popups bind to. On
 * load, setDefaults lifts the first item condition's unit-of-measure condition list to the root
 * and moves each condition into a First or Second holder, and each condition's zone sets into
 * First to Fifth holders beneath it. It then fills the value lists and sets which zone-set buttons
 * are enabled. Buttons open attribute popups on those holder paths, and attribute changes re-run
 * the enabling. On save, hasError checks the model, including a server lookup for zone conflicts,
 * and beforeSaveActions folds the holders back into the nested lists with fresh sequence and
 * priority numbers.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSReplenishStrategyDetail;
import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPAttrPopupUtil;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WMSReplenishStrategyDetailBehavior extends WMSDetailsBehavior
		implements YCPUIChangeListener {

	/**
	 * Shared by all instances and filled once when the class loads; each key is a model path a
	 * popup edits and each value is the code handed with it to the popup utility. Both popup
	 * helpers receive this same map.
	 */
	private static Map attrPopup = new HashMap();
	/**
	 * Popup for the zone list and the two unit-of-measure lists; it is the only helper that
	 * reports changes back to this behavior.
	 */
	private YCPAttrPopupUtil oPopup = null;
	/**
	 * Popup for the ten zone-set holders; it has no change listener, so edits made through it
	 * never trigger handleChange.
	 */
	private YCPAttrPopupUtil oPopupZoneSet = null;

	private WMSReplenishStrategyDetail myForm = null;

	static {
		// The five zone-set entries under each unit-of-measure attempt all map to the same code,
		// and only the First and Second attempts have entries, matching the buttons on the form.
		attrPopup.put("xml:/RetrievalStrategy/RetrievalAttrList", "YWMC203");
		attrPopup.put(
				"xml:/RetrievalStrategy/First/PlaUomCondition/PlaConditionAttrList",
				"YWMC204");
		attrPopup
				.put(
						"xml:/RetrievalStrategy/First/PlaUomCondition/First/RetrievalPlaZoneSet",
						"YWMC207");
		attrPopup
				.put(
						"xml:/RetrievalStrategy/First/PlaUomCondition/Second/RetrievalPlaZoneSet",
						"YWMC207");
		attrPopup
				.put(
						"xml:/RetrievalStrategy/First/PlaUomCondition/Third/RetrievalPlaZoneSet",
						"YWMC207");
		attrPopup
				.put(
						"xml:/RetrievalStrategy/First/PlaUomCondition/Fourth/RetrievalPlaZoneSet",
						"YWMC207");
		attrPopup
				.put(
						"xml:/RetrievalStrategy/First/PlaUomCondition/Fifth/RetrievalPlaZoneSet",
						"YWMC207");

		attrPopup.put(
				"xml:/RetrievalStrategy/Second/PlaUomCondition/PlaConditionAttrList",
				"YWMC204");
		attrPopup
				.put(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/First/RetrievalPlaZoneSet",
						"YWMC207");
		attrPopup
				.put(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/Second/RetrievalPlaZoneSet",
						"YWMC207");
		attrPopup
				.put(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/Third/RetrievalPlaZoneSet",
						"YWMC207");
		attrPopup
				.put(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/Fourth/RetrievalPlaZoneSet",
						"YWMC207");
		attrPopup
				.put(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/Fifth/RetrievalPlaZoneSet",
						"YWMC207");

	}

	@Override
	public void setDefaults() throws YFCException {

		myForm = (WMSReplenishStrategyDetail) getForm();
		// Built before prepModelDocument reshapes the model; it is handed the same detail model
		// element, which is changed in place afterwards.
		oPopup = new YCPAttrPopupUtil(attrPopup, this.getDetailModelElement());
		oPopup.setForm(getForm());
		oPopup.setChangeListener(this);

		prepModelDocument();

		oPopupZoneSet = new YCPAttrPopupUtil(attrPopup,
				this.getDetailModelElement());
		oPopupZoneSet.setPrepareValueList(false);
		oPopupZoneSet.setForm(this.getForm());
		// Must run after prepModelDocument, because the paths it fills only exist once conditions
		// have been moved into their First and Second holders.
		initializeValueList();

		// Sets the initial enabled state of the zone-set buttons from the value lists that
		// initializeValueList has just written.
		performFirstUOMEnableActions();
		performSecondUOMEnableActions();
		setModel(this.getDetailModelElement());
	}

	/**
	 * Creates separate elements to store attempt 1, attempt 2 etc.
	 */
	private void prepModelDocument() {

		// Only a stored strategy, which carries RetrievalStrategyKey, is reshaped; for a new one
		// the attempt holders are created later by the path lookups that pass the create flag.
		YFCElement model = this.getDetailModelElement();

		if (isTraceOn())
			trace("Data fetched from DB:\n " + model.getString());

		if (model.hasAttribute("RetrievalStrategyKey")) {
			// Only the first RetrievalPlaItemCondition's PlaUomConditionList is lifted to the
			// root; any further item conditions are left where they are.
			YFCElement plaItemList = model
					.getChildElement("RetrievalPlaItemConditionList");
			YFCElement plaUomList = null;
			if (plaItemList.hasChildNodes()) {
				plaUomList = plaItemList.getChildElement(
						"RetrievalPlaItemCondition").getChildElement(
						"PlaUomConditionList");

				model.appendChild(plaUomList);
			}

			if (plaUomList != null) {

				/**
				 * Sort PlaUomCondition by SeqNo
				 */
				String[] sort = new String[] { "SeqNo" };

				// Sorting by SeqNo before distributing means the lowest sequence number becomes
				// the First attempt. For example, stored SeqNo values 7 and 2 become Second and
				// First.
				this.actPrepModelDocument(plaUomList, sort);
			}
		}

		if (isTraceOn())
			trace("Prepared model document after fetching data from DB:\n "
					+ model.getString());

	}

	/**
	 * @param parentList
	 *            : List as fetched from the DB e.g.: RetrievalPlaZoneSetList
	 * @param sort
	 *            : Sort criteria - e.g. Priority in RetrievalPlaZoneSet,
	 *            SeqNo in PlaUomCondition
	 */

	private void actPrepModelDocument(YFCElement parentList, String[] sort) {
		YFCElement origNode = null;

		parentList.sortChildren(sort);

		Iterator i = parentList.getChildren();
		if (i.hasNext()) {
			origNode = (YFCElement) i.next();
			processOneChild(origNode, parentList, "First");
		}
		if (i.hasNext()) {
			origNode = (YFCElement) i.next();
			processOneChild(origNode, parentList, "Second");
		}
		if (i.hasNext()) {
			origNode = (YFCElement) i.next();
			processOneChild(origNode, parentList, "Third");
		}
		if (i.hasNext()) {
			origNode = (YFCElement) i.next();
			processOneChild(origNode, parentList, "Fourth");
		}
		if (i.hasNext()) {
			origNode = (YFCElement) i.next();
			processOneChild(origNode, parentList, "Fifth");
		}
		// Children past the fifth have no holder on the form, so they are dropped from the model
		// and are not part of what is later saved.
		while (i.hasNext()) {
			origNode = (YFCElement) i.next();
			parentList.removeChild(origNode);
		}
	}

	/**
	 * Moves origNode out of parentList into a holder named by attempt, created under parentList's
	 * parent if missing. The result is, for example, RetrievalStrategy/First/PlaUomCondition or
	 * PlaUomCondition/Third/RetrievalPlaZoneSet.
	 */
	private void processOneChild(YFCElement origNode, YFCElement parentList,
			String attempt) {

		YFCElement elementNo = null;
		YFCElement childElem = null;

		elementNo = parentList.getParentElement().getChildElement(attempt, true);
		parentList.removeChild(origNode);
		elementNo.appendChild(origNode);
		// Handle Priorities inside PlaZoneList here i.e. 3rd level nesting
		childElem = origNode.getChildElement("RetrievalPlaZoneSetList");
		if (childElem != null) {
			String[] sort = new String[] { "Priority" };

			this.actPrepModelDocument(childElem, sort);
		}

	}

	/**
	 * Writes a ListOfValues attribute onto each of the three attribute-list elements, using the
	 * create flag so the elements exist even for a new strategy. That attribute is what the enable
	 * methods and hasError later read.
	 */
	private void initializeValueList() {

		YFCElement model = this.getDetailModelElement();

		YFCElement elem = null;

		elem = YCPDomUtils.getElementForPath(
				"xml:/RetrievalStrategy/RetrievalAttrList", model, true);

		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));

		elem = YCPDomUtils
				.getElementForPath(
						"xml:/RetrievalStrategy/First/PlaUomCondition/PlaConditionAttrList",
						model, true);

		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));

		elem = YCPDomUtils
				.getElementForPath(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/PlaConditionAttrList",
						model, true);

		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));

	}

	/**
	 * @see com.pelmevel.yfc.ui.YFCBehavior#getEventHandlers()
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {
		// Handler method names are given as strings, so renaming any public handler below needs
		// the same change here. The save entry is the only one passing the extra true argument.
		return new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("btnSave",
						"btnSaveActionPerformed", "action", "actionPerformed",
						true),
				new YFCBehavior.EventHandler("btnZonesToReplenishAttr",
						"btnZonesToReplenishAttrClicked", "action",
						"actionPerformed"),
				new YFCBehavior.EventHandler("btnFirstUOMAttr",
						"btnFirstUOMAttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnFirstUOMFirstZoneSetAttr",
						"btnFirstUOMFirstZoneSetAttrClicked",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnFirstUOMSecondZoneSetAttr",
						"btnFirstUOMSecondZoneSetAttrClicked",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnFirstUOMThirdZoneSetAttr",
						"btnFirstUOMThirdZoneSetAttrClicked",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnFirstUOMFourthZoneSetAttr",
						"btnFirstUOMFourthZoneSetAttrClicked",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnFirstUOMFifthZoneSetAttr",
						"btnFirstUOMFifthZoneSetAttrClicked",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnSecondUOMAttr",
						"btnSecondUOMAttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnSecondUOMFirstZoneSetAttr",
						"btnSecondUOMFirstZoneSetAttrClicked",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnSecondUOMSecondZoneSetAttr",
						"btnSecondUOMSecondZoneSetAttrClicked",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnSecondUOMThirdZoneSetAttr",
						"btnSecondUOMThirdZoneSetAttrClicked",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnSecondUOMFourthZoneSetAttr",
						"btnSecondUOMFourthZoneSetAttrClicked",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnSecondUOMFifthZoneSetAttr",
						"btnSecondUOMFifthZoneSetAttrClicked",
						"action", "actionPerformed") };
	}

	/**
	 * Opens the zone popup on the root attribute list, editing the TargetZone attribute; later
	 * changes come back through handleChange because oPopup has this behavior as its listener.
	 */
	public void btnZonesToReplenishAttrClicked(ActionEvent ev) {
		oPopup.showAttrPopup(
				"xml:/RetrievalStrategy/RetrievalAttrList",
				"TargetZone");
	}

	/**
	 * Opening this popup can fill or clear the first unit-of-measure list, which in turn enables
	 * or disables the First-attempt zone-set buttons.
	 */
	public void btnFirstUOMAttrClicked(ActionEvent ev) {
		oPopup.showAttrPopup(
				"xml:/RetrievalStrategy/First/PlaUomCondition/PlaConditionAttrList",
				"UnitOfMeasure");
	}

	/**
	 * Zone-set popups edit InventoryZone on the holder path created by prepModelDocument or by the
	 * popup itself; these edits do not re-run the enabling logic.
	 */
	public void btnFirstUOMFirstZoneSetAttrClicked(ActionEvent ev) {
		oPopupZoneSet
				.showAttrPopup(
						"xml:/RetrievalStrategy/First/PlaUomCondition/First/RetrievalPlaZoneSet",
						"InventoryZone");
	}

	public void btnFirstUOMSecondZoneSetAttrClicked(ActionEvent ev) {
		oPopupZoneSet
				.showAttrPopup(
						"xml:/RetrievalStrategy/First/PlaUomCondition/Second/RetrievalPlaZoneSet",
						"InventoryZone");
	}

	public void btnFirstUOMThirdZoneSetAttrClicked(ActionEvent ev) {
		oPopupZoneSet
				.showAttrPopup(
						"xml:/RetrievalStrategy/First/PlaUomCondition/Third/RetrievalPlaZoneSet",
						"InventoryZone");
	}

	public void btnFirstUOMFourthZoneSetAttrClicked(ActionEvent ev) {
		oPopupZoneSet
				.showAttrPopup(
						"xml:/RetrievalStrategy/First/PlaUomCondition/Fourth/RetrievalPlaZoneSet",
						"InventoryZone");
	}

	public void btnFirstUOMFifthZoneSetAttrClicked(ActionEvent ev) {
		oPopupZoneSet
				.showAttrPopup(
						"xml:/RetrievalStrategy/First/PlaUomCondition/Fifth/RetrievalPlaZoneSet",
						"InventoryZone");
	}

	public void btnSecondUOMAttrClicked(ActionEvent ev) {
		oPopup.showAttrPopup(
				"xml:/RetrievalStrategy/Second/PlaUomCondition/PlaConditionAttrList",
				"UnitOfMeasure");
	}

	public void btnSecondUOMFirstZoneSetAttrClicked(ActionEvent ev) {
		oPopupZoneSet
				.showAttrPopup(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/First/RetrievalPlaZoneSet",
						"InventoryZone");
	}

	public void btnSecondUOMSecondZoneSetAttrClicked(ActionEvent ev) {
		oPopupZoneSet
				.showAttrPopup(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/Second/RetrievalPlaZoneSet",
						"InventoryZone");
	}

	public void btnSecondUOMThirdZoneSetAttrClicked(ActionEvent ev) {
		oPopupZoneSet
				.showAttrPopup(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/Third/RetrievalPlaZoneSet",
						"InventoryZone");
	}

	public void btnSecondUOMFourthZoneSetAttrClicked(ActionEvent ev) {
		oPopupZoneSet
				.showAttrPopup(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/Fourth/RetrievalPlaZoneSet",
						"InventoryZone");
	}

	public void btnSecondUOMFifthZoneSetAttrClicked(ActionEvent ev) {
		oPopupZoneSet
				.showAttrPopup(
						"xml:/RetrievalStrategy/Second/PlaUomCondition/Fifth/RetrievalPlaZoneSet",
						"InventoryZone");
	}

	/**
	 * Checks run in a fixed order and each later check runs only when no earlier one failed, so at
	 * most one message of this method is shown per call. The superclass check is made first and
	 * returned on failure.
	 */
	@Override
	public boolean hasError() {
		boolean hasError = super.hasError();
		if (hasError)
			return hasError;
		YFCElement elem = YCPDomUtils
				.getElementForPath(
						"xml:/RetrievalStrategy/RetrievalAttrList/RetrievalAttr",
						this.getDetailModelElement());

		// At least one RetrievalAttr zone must be selected before the conflict lookup is
		// attempted.
		if (elem == null) {
			hasError = true;
			this.showError(this.getForm(), this
					.getString("Specify_one_or_more_zones_to_replenish"));
		} else {
			// need to check that those zone attributes are not part of any
			// other retrieval strategy
			// need to check with zone list not attribute
			// for the node, an NE check must be done on the key so
			// that current configured is not loaded

			YFCElement retrievalAttrListElem = YCPDomUtils.getElementForPath(
					"xml:/RetrievalStrategy/RetrievalAttrList", this
							.getDetailModelElement());
			YFCElement attr = null;
			YFCElement foundAttr = null;
			// One query document is built and reused, with only its Value attribute changing per
			// selected zone. It asks for TargetZone attributes of other replenishment strategies
			// on the same node whose key is not equal (NE) to this strategy's key.
			YFCDocument inDoc = YFCDocument.createDocument("RetrievalAttr");
			YFCElement root = inDoc.getDocumentElement();
			root.setAttribute("AttrName", "TargetZone");
			YFCElement retStr = root.createChild("RetrievalStrategy");
			retStr.setAttribute("Node", this.getDetailModelElement()
					.getAttribute("Node"));
			retStr.setAttribute("RetrievalStrategyKey", this
					.getDetailModelElement().getAttribute(
							"RetrievalStrategyKey"));
			retStr.setAttribute("RetrievalStrategyKeyQryType", "NE");
			retStr.setAttribute("ActivityGroup", "REPLENISHMENT");
			for (Iterator i = retrievalAttrListElem.getChildren(); i.hasNext();) {
				attr = (YFCElement) i.next();
				root.setAttribute("Value", attr.getAttribute("Value"));
				YFCDocument outDoc = YCPUISystem.getFrame().post(
						"/yantra/entities/RetrievalAttr/list", "", inDoc);
				if (outDoc != null) {
					// check whether some entry was found, then error

					YFCElement outElem = outDoc.getDocumentElement();

					// Only whether the result has any child matters, so the loop takes the first
					// child and stops.
					for (Iterator j = outElem.getChildren(); j.hasNext();) {
						foundAttr = (YFCElement) j.next();
						break;
					}
					if (foundAttr != null) {
						this.showError(this.getForm(), YCPScreenUtils
										.getFormatedString("Target_zone_is_already_configured_as_part_of_another_retrieval_strategy",foundAttr.getAttribute("Value")));
						hasError = true;
						// Stops at the first conflicting zone, so only that zone's value appears
						// in the message.
						break;
					}

				}
			}
		}

		if (!hasError) {
			elem = YCPDomUtils
					.getElementForPath(
							"xml:/RetrievalStrategy/First/PlaUomCondition/PlaConditionAttrList",
							this.getDetailModelElement(), true);
			// The first unit-of-measure condition is mandatory; it is judged by the ListOfValues
			// attribute rather than by child elements.
			if (YFCObject.isVoid(elem.getAttribute("ListOfValues"))) {
				hasError = true;
				this.showError(this.getForm(), this
						.getString("When_unit_of_measure_is_in_must_be_entered"));
			}

		}

		if (!hasError) {
			elem = YCPDomUtils
					.getElementForPath(
							"xml:/RetrievalStrategy/First/PlaUomCondition/First/RetrievalPlaZoneSet",
							this.getDetailModelElement(), true);
			// The first zone set of the first unit-of-measure attempt must have a Description.
			if (YFCObject.isVoid(elem.getAttribute("Description"))) {
				hasError = true;
				this.showError(this.getForm(), this
						.getString("Then_first_search_in_must_be_entered"));
			}
		}

		return hasError;
	}

	/**
	 * Reverses prepModelDocument: moves the First and Second holders into a new
	 * PlaUomConditionList, strips blank upgrade units, then places that list under the first
	 * RetrievalPlaItemCondition, creating it if needed. It works on the element passed in, but
	 * node values come from the detail model element.
	 */
	@Override
	public void beforeSaveActions(YFCElement elem) {

		if (isTraceOn())
			trace("entering before Save Actions with model as:\n "
					+ elem.getString());
		/*
		 * To be built in the following order:
		 * RetrievalStrategy/RetrievalPlaItemConditionList/RetrievalPlaItemCondition/PlaUomConditionList/PlaUomCondition/RetrievalPlaZoneSetList/RetrievalPlaZoneSet/PlaActivityTaskTypes
		 */
		YFCElement plaUomList = elem.getChildElement("PlaUomConditionList");
		if (plaUomList != null)
			elem.removeChild(plaUomList);

		plaUomList = elem.createChild("PlaUomConditionList");

		this.processOnePlaUomCondition(plaUomList, elem, "First");
		this.processOnePlaUomCondition(plaUomList, elem, "Second");

		// Runs on the newly built list still attached at the root, before it is imported under the
		// item condition.
		removeBlankPlaUpgradeUom(elem);

		YFCElement plaItemElem = YCPDomUtils
				.getElementForPath(
						"xml:/RetrievalStrategy/RetrievalPlaItemConditionList/RetrievalPlaItemCondition",
						elem, true);

		plaItemElem.importNode(plaUomList);
		// The item condition takes the same Node value as the root element passed in.
		plaItemElem.setAttribute("Node", elem.getAttribute("Node"));

		if (isTraceOn())
			trace("After all beforeSaveActions have been performed:\n "
					+ elem.getString());
	}

	/**
	 * For every zone set in the root PlaUomConditionList, marks its PlaUpgradeUomList with Reset Y
	 * and drops entries whose UOM is void. Zone sets without an upgrade list are left unchanged.
	 */
	private void removeBlankPlaUpgradeUom( YFCElement elem ) {
		YFCElement elemPlaUomConditionList = elem.getChildElement( "PlaUomConditionList" );
		if (elemPlaUomConditionList == null) return;
		for (Iterator itrFst = elemPlaUomConditionList.getChildren(); itrFst.hasNext(); ) {

			YFCElement elemPlaUomCondition = (YFCElement)itrFst.next();
			
	        YFCElement elemPlaZoneSetList = elemPlaUomCondition.getChildElement( "RetrievalPlaZoneSetList" );
	        if (elemPlaZoneSetList == null) continue;
			for (Iterator itrSnd = elemPlaZoneSetList.getChildren(); itrSnd.hasNext(); ) {
	
				YFCElement elemPlaZoneSet = (YFCElement)itrSnd.next();

		        YFCElement elemPlaUpgradeUomList = elemPlaZoneSet.getChildElement( "PlaUpgradeUomList" );
		        if (elemPlaUpgradeUomList != null) {
				    elemPlaUpgradeUomList.setAttribute("Reset", "Y" );

				    for (Iterator itrTrd = elemPlaUpgradeUomList.getChildren(); itrTrd.hasNext(); ) {
							
						YFCElement elemPlaUpgradeUom = (YFCElement)itrTrd.next();
						if (YFCObject.isVoid(elemPlaUpgradeUom.getAttribute("UOM"))) {
							elemPlaUpgradeUomList.removeChild(elemPlaUpgradeUom);
						}  
					}
		        }
			}
		}
	}
	/**
	 * @param plaUomList
	 *            : To this Element will be appended the PlaUomCondition
	 * @param elem
	 *            : Model document
	 * @param attempt
	 *            : First, Second, etc depending on which attempt we are looking
	 *            at
	 * 
	 */
	private void processOnePlaUomCondition(final YFCElement plaUomList,
			YFCElement elem, String attempt) {

		YFCElement plaUomCondition = YCPDomUtils.getElementForPath(
				"xml:/RetrievalStrategy/" + attempt + "/PlaUomCondition", elem);
		if (plaUomCondition != null) {
			plaUomCondition.setAttribute("Node", this.getDetailModelElement()
					.getAttribute("Node"));
			YFCElement parentOfPlaUomCondition = plaUomCondition
					.getParentElement();
			parentOfPlaUomCondition.removeChild(plaUomCondition);
			plaUomList.appendChild(plaUomCondition);
			YFCElement parentOfAttemptNo = parentOfPlaUomCondition.getParentElement();
			parentOfAttemptNo.removeChild(parentOfPlaUomCondition);
			

			/*
			 * Rebuilds the actual structure, PlaUomCondition>RetrievalPlaZoneSet>PlaActivityTaskTypes
			 */
			YFCElement plaZoneList = plaUomCondition
					.getChildElement("RetrievalPlaZoneSetList");
			// The old zone-set list is replaced by a new one so that only zone sets collected from
			// the five holders are kept, in holder order.
			if (plaZoneList != null)
				plaUomCondition.removeChild(plaZoneList);

			plaZoneList = plaUomCondition.getChildElement(
					"RetrievalPlaZoneSetList", true);

			this
					.processOnePlaZoneSet(plaUomCondition, plaZoneList,
							"First");
			this.processOnePlaZoneSet(plaUomCondition, plaZoneList,
					"Second");
			this.processOnePlaZoneSet(plaUomCondition, plaZoneList,
					"Third");
			this.processOnePlaZoneSet(plaUomCondition, plaZoneList,
					"Fourth");
			this
					.processOnePlaZoneSet(plaUomCondition, plaZoneList,
							"Fifth");
		
			
			// SeqNo is rewritten from the attempt name, First as 0 and Second as 1, whatever value
			// was loaded. Any other attempt name leaves SeqNo untouched.
			if (YFCObject.equals(attempt, "First")) {
				plaUomCondition.setAttribute("SeqNo", 0L);
			} else if (YFCObject.equals(attempt, "Second")) 
				plaUomCondition.setAttribute("SeqNo", 1L);
			
			// A condition with no selected unit of measure is removed from the saved list. Its
			// zone sets were still moved into it above, so they are dropped with it.
			if (plaUomCondition.getChildElement("PlaConditionAttrList", true).getFirstChildElement() == null)
				plaUomList.removeChild(plaUomCondition);
		}

	}

	/**
	 * @param plaUomCondition
	 *            : For this element, plazoneset of value, attempt will be
	 *            rebuilt
	 * @param plaZoneList
	 *            : Where to rebuild the PlaZoneSet
	 * @param attempt
	 *            : First, Second, Third, Fourth, Fifth
	 */
	private void processOnePlaZoneSet(final YFCElement plaUomCondition,
			final YFCElement plaZoneList, String attempt) {
		YFCElement plaZoneSet = YCPDomUtils.getElementForPath("xml:/PlaUomCondition/"
						+ attempt
						+ "/RetrievalPlaZoneSet", plaUomCondition);

		if (plaZoneSet != null) {
			plaZoneSet.setAttribute("Node", this.getDetailModelElement()
					.getAttribute("Node"));
			YFCElement parentOfPlaZoneSet = plaZoneSet.getParentElement();
			parentOfPlaZoneSet.removeChild(plaZoneSet);
			plaZoneList.appendChild(plaZoneSet);
			YFCElement parentOfAttemptNo = parentOfPlaZoneSet.getParentElement();
			parentOfAttemptNo.removeChild(parentOfPlaZoneSet);

			// Only the first PlaActivityTaskType under the zone set is stamped; a zone set without
			// one is saved without an activity type.
			YFCElement activityTaskType = YCPDomUtils
					.getElementForPath(
							"xml:/RetrievalPlaZoneSet/PlaActivityTaskTypes/PlaActivityTaskType",
							plaZoneSet);

			if (activityTaskType != null) {
				activityTaskType.setAttribute("Activity", "Replenishment");

				activityTaskType.setAttribute("Node", this
						.getDetailModelElement().getAttribute("Node"));
			}

			// Priority follows holder position, First through Fifth as 0 to 4. For example, a zone
			// set loaded with Priority 8 as the third lowest is placed in Third on load and saved
			// with Priority 2.
			if (YFCObject.equals(attempt, "First")) {
				plaZoneSet.setAttribute("Priority", 0L);
			} else if (YFCObject.equals(attempt, "Second")) 
				plaZoneSet.setAttribute("Priority", 1L);
			else if (YFCObject.equals(attempt, "Third")) {
				plaZoneSet.setAttribute("Priority", 2L);
			} else if (YFCObject.equals(attempt, "Fourth")) 
				plaZoneSet.setAttribute("Priority", 3L);
			else if (YFCObject.equals(attempt, "Fifth")) {
				plaZoneSet.setAttribute("Priority", 4L);
			}

			

		}
	}

	/**
	 * Called by oPopup after an attribute change; both attempts are re-evaluated because the event
	 * is not used to tell which list changed.
	 */
	public void handleChange(YCPUIChangeEvent event) {

		performFirstUOMEnableActions();
		performSecondUOMEnableActions();
	}

	public void handleCreate(YCPUIChangeEvent event) {
	}

	public void handleDelete(YCPUIChangeEvent event) {
	}

	/**
	 * Enables the five First-attempt zone-set buttons only while the first unit-of-measure list
	 * has a non-void ListOfValues. If the element is absent, the buttons keep their current state.
	 */
	private void performFirstUOMEnableActions() {
		YFCElement elem = YCPDomUtils.getElementForPath(
				"xml:/RetrievalStrategy/First/PlaUomCondition/PlaConditionAttrList",
				this.getDetailModelElement());
		if (elem != null) {
			String valueList = elem.getAttribute("ListOfValues");
			if (!YFCObject.isVoid(valueList)) {
				this.myForm.btnFirstUOMFirstZoneSetAttr.setEnabled(true);
				this.myForm.btnFirstUOMSecondZoneSetAttr.setEnabled(true);
				this.myForm.btnFirstUOMThirdZoneSetAttr.setEnabled(true);
				this.myForm.btnFirstUOMFourthZoneSetAttr.setEnabled(true);
				this.myForm.btnFirstUOMFifthZoneSetAttr.setEnabled(true);
			} else {
				this.myForm.btnFirstUOMFirstZoneSetAttr.setEnabled(false);
				this.myForm.btnFirstUOMSecondZoneSetAttr.setEnabled(false);
				this.myForm.btnFirstUOMThirdZoneSetAttr.setEnabled(false);
				this.myForm.btnFirstUOMFourthZoneSetAttr.setEnabled(false);
				this.myForm.btnFirstUOMFifthZoneSetAttr.setEnabled(false);

			}
		}
	}

	/**
	 * Same rule as the first attempt, applied to the Second-attempt list and its five zone-set
	 * buttons.
	 */
	private void performSecondUOMEnableActions() {
		YFCElement elem = YCPDomUtils.getElementForPath(
				"xml:/RetrievalStrategy/Second/PlaUomCondition/PlaConditionAttrList",
				this.getDetailModelElement());
		if (elem != null) {
			String valueList = elem.getAttribute("ListOfValues");
			if (!YFCObject.isVoid(valueList)) {
				this.myForm.btnSecondUOMFirstZoneSetAttr.setEnabled(true);
				this.myForm.btnSecondUOMSecondZoneSetAttr.setEnabled(true);
				this.myForm.btnSecondUOMThirdZoneSetAttr.setEnabled(true);
				this.myForm.btnSecondUOMFourthZoneSetAttr.setEnabled(true);
				this.myForm.btnSecondUOMFifthZoneSetAttr.setEnabled(true);
			} else {
				this.myForm.btnSecondUOMFirstZoneSetAttr.setEnabled(false);
				this.myForm.btnSecondUOMSecondZoneSetAttr.setEnabled(false);
				this.myForm.btnSecondUOMThirdZoneSetAttr.setEnabled(false);
				this.myForm.btnSecondUOMFourthZoneSetAttr.setEnabled(false);
				this.myForm.btnSecondUOMFifthZoneSetAttr.setEnabled(false);

			}
		}
	}

}
