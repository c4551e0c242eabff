/*
 * Drives a pack-strategy details screen by reshaping its XML detail model for the form, reacting
 * to edits, validating and reshaping the model back before save. getData copies
 * CallingOrganizationCode into EnterpriseCode before the superclass loads. setDefaults then fills
 * the form in a fixed order: it drops PackStrategyAttrList and builds the attribute-popup helper.
 * It splits PackStgyShipModeList into Parcel and Other wrappers, adds classification entries to
 * the master data and builds the do-not-mix check boxes from them. It then sets button and radio
 * states and pushes the model back to the form. While setData runs, the loading flag stops the
 * radio handlers from rewriting the model. hasError and beforeSaveActions undo the reshaping so
 * the saved model carries a flat PackStgyShipModeList and element-based do-not-mix lists.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSPackPreferences;
import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPAttrPopupUtil;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

/**
 * Behavior for the WMSPackPreferences form; the detail model, the form, setModel, showError,
 * getString and the detailsElement field all come from WMSDetailsBehavior or its ancestors.
 */
public class WMSPackPreferencesBehavior extends WMSDetailsBehavior
{

	/**
	 * Keys are the model paths the popup buttons open, values are codes passed unchanged to
	 * YCPAttrPopupUtil; both ship-mode paths share one code, and the map is filled once in the
	 * static block below and shared by every instance.
	 */
	private static Map attrPopup = new HashMap();

	static
	{
		attrPopup.put("xml:/PackStrategy/CntrCategoryAttrList", "YWMC222");
		attrPopup.put("xml:/PackStrategy/CntrItemAttrList", "YWMC223");
		attrPopup.put("xml:/PackStrategy/Parcel/PackStgyShipMode/PackStgyShipModeAttrList",
				"YWMC224");
		attrPopup.put("xml:/PackStrategy/Other/PackStgyShipMode/PackStgyShipModeAttrList", "YWMC224");
	}
	/**
	 * True only while setData runs; the radio handlers return at once when it is set, so the form
	 * setting radios from the model cannot feed changes back into the model.
	 */
	private boolean loading = false;
	/**
	 * Makes addItemClassMasterData run at most once per instance; that method appends children, so
	 * a second run would add duplicate BasePackDoNotMix entries to both base lists.
	 */
	private boolean setMasterData = false;
	/**
	 * Built in setDefaults; every attribute button handler and prepModelDocument use it, so none
	 * of them can run before setDefaults.
	 */
	private YCPAttrPopupUtil oPopup = null;
	/**
	 * Cached in setDefaults and used by every helper that touches form components, so those
	 * helpers also depend on setDefaults having run first.
	 */
	private WMSPackPreferences myForm = null;

	@Override
	public void getData()
	{

		// Setting the enterprise code to the CallingOrganization for which we
		// are working
		YFCElement elem = getDetailModelElement();
		// Set before delegating, so the attribute is already on the model when super.getData runs;
		// addItemClassMasterData later returns early when EnterpriseCode is void.
		elem.setAttribute("EnterpriseCode", elem
				.getAttribute("CallingOrganizationCode"));

		super.getData();

		// The mode is derived from the document root only after the superclass has loaded the
		// data.
		setMode(getDetailModelDocument().getDocumentElement());

	}

	@Override
	public void setData()
	{
		// The flag brackets only the superclass call, so radio action events fired while the form
		// is filled from the model are ignored by the handlers.
		loading = true;
		super.setData();
		loading = false;
	}

	@Override
	public void setDefaults() throws YFCException
	{
		// The form must be a WMSPackPreferences, otherwise this cast throws ClassCastException
		// before anything else is set up.
		myForm = (WMSPackPreferences) getForm();

		// Remove PackStrategyAttrList from the model
		removePackStrategyAttrList();

		// The popup helper must exist before prepModelDocument, which calls prepareValueList on it
		// for each attribute list.
		oPopup = new YCPAttrPopupUtil(attrPopup, getDetailModelElement());
		oPopup.setForm(getForm());

		// Runs after the popup helper exists and before the radio setup, because setupRadioButtons
		// reads the Parcel and Other ship modes this call creates.
		prepModelDocument();

		// Load the MasterData with the item classification
		addItemClassMasterData();

		// Convert the BasePackDoNotMix into CheckBoxes
		convertDoNotMixInCaseConstraintsIntoCheckBoxes();
		// Both check-box builders read BasePackDoNotMixCases and BasePackDoNotMixPallets, which
		// addItemClassMasterData has just filled with classification entries.
		convertDoNotMixInPalletConstraintsIntoCheckBoxes();
		// Reads ContainerizationCategorys from the master data to decide which category buttons
		// and labels to show.
		enableCntrCategoryButtons();
		// Must follow prepModelDocument, since it reads Parcel/PackStgyShipMode and
		// Other/PackStgyShipMode.
		setupRadioButtons();

		// Need to set the model since we created new elements.
		setModel(getDetailModelElement());
	}

	/**
	 * Removes only the first PackStrategyAttrList child; if none exists the model is left as it
	 * is.
	 */
	private void removePackStrategyAttrList()
	{
		YFCElement actionData = getDetailModelElement();
		YFCElement elem = actionData.getChildElement("PackStrategyAttrList");
		if (elem != null)
		{
			actionData.removeChild(elem);
		}
	}

	/**
	 * Fills ListOfValues on each attribute list and regroups ship modes under fresh Parcel and
	 * Other wrappers. Example: a list holding modes with CarrierType PARCEL, TRUCK and LTL moves
	 * the PARCEL mode to Parcel and TRUCK to Other, while LTL stays in PackStgyShipModeList
	 * because Other already has a child.
	 */
	private void prepModelDocument()
	{
		YFCElement attrList;
		YFCElement model = getDetailModelElement();

		// Setup the Category of Containers
		// ---------------------------------
		// set attrpopup list for prepared list
		attrList = YCPDomUtils.getElementForPath("xml:/PackStrategy/CntrCategoryAttrList", model,
				true);
		// The value list is built by the popup helper from the attribute list's own contents and
		// stored back on that same element.
		attrList.setAttribute("ListOfValues", oPopup.prepareValueList(attrList));

		// Setup the Item/Asset Container List
		// ------------------------------------
		// set attrpopup list for prepared list
		attrList = YCPDomUtils.getElementForPath("xml:/PackStrategy/CntrItemAttrList", model, true);
		attrList.setAttribute("ListOfValues", oPopup.prepareValueList(attrList));

		// Setup the Ship Modes
		// -----------------------------
		YFCElement parcel = createOrReplaceElement(model, "Parcel");
		// Both wrappers are rebuilt empty, so any Parcel or Other content from a previous
		// setDefaults is thrown away before ship modes are regrouped.
		YFCElement other = createOrReplaceElement(model, "Other");

		// Setup the Ship Modes elements
		YFCElement shipmodeList = model.getChildElement("PackStgyShipModeList");
		// With no ship-mode list in the model, the else branch gives Parcel and Other one default
		// PackStgyShipMode each.
		if (shipmodeList != null)
		{
			YFCElement shipMode = null;
			for (Iterator i = shipmodeList.getChildren(); i.hasNext();)
			{

				shipMode = (YFCElement) i.next();
				// set attrpopup list for prepared list
				attrList = shipMode.getChildElement("PackStgyShipModeAttrList");
				if (attrList != null)
				{
					// Each ship mode's attribute list gets its value list before the mode is
					// moved, so the moved element already carries ListOfValues.
					attrList.setAttribute("ListOfValues", oPopup.prepareValueList(attrList));
				}

				// Every mode whose CarrierType is PARCEL goes under Parcel; if several match,
				// Parcel ends up with several children.
				if (YFCObject.equals(shipMode.getAttribute("CarrierType"), "PARCEL"))
				{
					shipmodeList.removeChild(shipMode);
					parcel.appendChild(shipMode);
				}
				else
				{
					// Take ONLY one ShipMode that goes under the
					// "Other" section
					if (!other.getChildren().hasNext())
					{
						// Only the first non-PARCEL mode is moved, because after it Other has a
						// child and the test fails for later modes.
						shipmodeList.removeChild(shipMode);
						other.appendChild(shipMode);
					}
				}
			}

		}
		else
		{
			// Both defaults use the same four values: label not required, empty label level, no
			// container info generated, generated at wave release.
			YFCElement newElem = parcel.createChild("PackStgyShipMode");
			newElem.setAttribute("SCMLabelReqd", "NOT_REQUIRED");
			newElem.setAttribute("SCMLabelLevel", "");
			newElem.setAttribute("GenCntrInfo", "N");
			newElem.setAttribute("SCMGeneratedAt", "WAVE_RELEASE");

			newElem = other.createChild("PackStgyShipMode");
			newElem.setAttribute("SCMLabelReqd", "NOT_REQUIRED");
			newElem.setAttribute("SCMLabelLevel", "");
			newElem.setAttribute("GenCntrInfo", "N");
			newElem.setAttribute("SCMGeneratedAt", "WAVE_RELEASE");
		}
	}

	/**
	 * Returns a new, empty child of the given name; the first existing child of that name is
	 * removed first, so its content is lost rather than reused.
	 */
	private YFCElement createOrReplaceElement(YFCElement parent, String child)
	{
		YFCElement childNode = parent.getChildElement(child);
		if (childNode != null)
		{
			parent.removeChild(childNode);
		}
		childNode = parent.createChild(child);
		return childNode;
	}

	// Need to convert CaseList to regular elements from attributes before
	// showing it
	// on the form
	private void convertDoNotMixInCaseConstraintsIntoCheckBoxes()
	{
		YFCElement modelElement = getDetailModelElement();
		YFCElement mstrData = modelElement.getChildElement("MasterData");
		// Assumes MasterData is present on the model; a missing base list only skips the
		// conversion and check-box building below.
		YFCElement fromList = mstrData.getChildElement("BasePackDoNotMixCases");

		YFCElement doNotMixInCaseList = YCPDomUtils.getElementForPath(
				"xml:/PackStrategy/DoNotMixInCaseList", modelElement, true);

		if (fromList != null)
		{
			// Turns the base entries, keyed by FieldName, into attributes of DoNotMixInCaseList
			// and then fills them from the saved values matched by AttrName, giving the check
			// boxes flat attributes to bind to.
			YCPDomUtils.convertElementsIntoAttributes(fromList, doNotMixInCaseList, "FieldName",
					false, "");
			YCPDomUtils.updateAttributesWithValues(doNotMixInCaseList, doNotMixInCaseList, fromList,
					"AttrName", "FieldName", true, "", true);

			// Reset the panel before recreating the check boxes
			myForm.pnlDoNotMixInCase.removeAll();

			// Each check box takes its label from FieldNameDesc and its binding from FieldName
			// under /DoNotMixInCaseList; the panel was cleared first, so a repeated call does not
			// stack duplicate boxes.
			YCPScreenUtils.createCheckBoxes(myForm.pnlDoNotMixInCase, "/DoNotMixInCaseList",
					fromList, "FieldNameDesc", "FieldName", 2, null);
		}

	}

	/**
	 * Same steps as the case version, reading BasePackDoNotMixPallets and filling
	 * DoNotMixInPalletList and its panel.
	 */
	private void convertDoNotMixInPalletConstraintsIntoCheckBoxes()
	{
		YFCElement modelElement = getDetailModelElement();
		YFCElement mstrData = modelElement.getChildElement("MasterData");
		YFCElement fromList = mstrData.getChildElement("BasePackDoNotMixPallets");

		YFCElement doNotMixInPalletList = YCPDomUtils.getElementForPath(
				"xml:/PackStrategy/DoNotMixInPalletList", modelElement, true);

		if (fromList != null)
		{
			YCPDomUtils.convertElementsIntoAttributes(fromList, doNotMixInPalletList, "FieldName",
					false, "");
			YCPDomUtils.updateAttributesWithValues(doNotMixInPalletList, doNotMixInPalletList,
					fromList, "AttrName", "FieldName", true, "", true);

			// Reset the panel before recreating the check boxes
			myForm.pnlDoNotMixInPallet.removeAll();

			YCPScreenUtils.createCheckBoxes(myForm.pnlDoNotMixInPallet, "/DoNotMixInPalletList",
					fromList, "FieldNameDesc", "FieldName", 2, null);
		}
	}

	/**
	 * Sets the initial enabled state of both ship-mode radio groups from the model; the handlers
	 * below keep it current afterwards.
	 */
	private void setupRadioButtons()
	{
		setupParcelRadioButtons();
		setupOtherRadioButtons();
	}

	private void setupParcelRadioButtons()
	{
		YFCElement elem = YCPDomUtils.getElementForPath("xml:/PackStrategy/Parcel/PackStgyShipMode",
				getDetailModelElement(), true);
		String ScmLabelReqd = elem.getAttribute("SCMLabelReqd");
		// Only REQUIRED_WITH_CONTENTS and REQUIRED_WITHOUT_CONTENTS enable the label-level
		// controls; NOT_REQUIRED, an empty value or any other value disables them.
		if (YFCObject.equals(ScmLabelReqd, "REQUIRED_WITH_CONTENTS")
				|| YFCObject.equals(ScmLabelReqd, "REQUIRED_WITHOUT_CONTENTS"))
		{
			enableParcelSCMAppliedOn();
		}
		else
		{
			disableParcelSCMAppliedOn();
		}
	}

	/**
	 * Leaves "not applied" as the only enabled level choice and disables every containerization
	 * control for Parcel.
	 */
	private void disableParcelSCMAppliedOn()
	{
		myForm.radSCMNotApplied.setEnabled(true);
		myForm.radSCMAppliedOnCases.setEnabled(false);
		myForm.radSCMAppliedOnShippingUnit.setEnabled(false);
		myForm.lblAutoContainerize.setEnabled(false);
		myForm.chkGenerateContainer.setEnabled(false);

		// A selected generate-container box is cleared both on screen and in the model, so a
		// disabled control cannot keep saving GenCntrInfo="Y".
		if (myForm.chkGenerateContainer.isSelected())
		{
			myForm.chkGenerateContainer.setSelected(false);
			// keep the model in line with the cleared check box
			YFCElement modelElement = getDetailModelElement();
			YFCElement packStgyShipMode = YCPDomUtils.getElementForPath(
					"xml:/PackStrategy/Parcel/PackStgyShipMode", modelElement, true);
			packStgyShipMode.setAttribute("GenCntrInfo", "N");
		}

		myForm.lblGenContainer.setEnabled(false);
		myForm.btnContainerizeIn.setEnabled(false);
		myForm.txtContainerizeIn.setEnabled(false);
		myForm.lblWhenToContainerize.setEnabled(false);
		myForm.radWaveRelease.setEnabled(false);
		myForm.radUponRequest.setEnabled(false);
	}

	/**
	 * Exact inverse of disableParcelSCMAppliedOn, except that the check box selection is not
	 * restored; "not applied" becomes the only disabled choice.
	 */
	private void enableParcelSCMAppliedOn()
	{
		myForm.radSCMNotApplied.setEnabled(false);
		myForm.radSCMAppliedOnCases.setEnabled(true);
		myForm.radSCMAppliedOnShippingUnit.setEnabled(true);
		myForm.lblAutoContainerize.setEnabled(true);
		myForm.chkGenerateContainer.setEnabled(true);
		myForm.lblGenContainer.setEnabled(true);
		myForm.btnContainerizeIn.setEnabled(true);
		myForm.txtContainerizeIn.setEnabled(true);
		myForm.lblWhenToContainerize.setEnabled(true);
		myForm.radWaveRelease.setEnabled(true);
		myForm.radUponRequest.setEnabled(true);
	}

	/**
	 * Same decision as setupParcelRadioButtons, made for the Other ship mode and its own set of
	 * controls.
	 */
	private void setupOtherRadioButtons()
	{
		YFCElement elem = YCPDomUtils.getElementForPath("xml:/PackStrategy/Other/PackStgyShipMode",
				getDetailModelElement(), true);
		String ScmLabelReqd = elem.getAttribute("SCMLabelReqd");
		if (YFCObject.equals(ScmLabelReqd, "REQUIRED_WITH_CONTENTS")
				|| YFCObject.equals(ScmLabelReqd, "REQUIRED_WITHOUT_CONTENTS"))
		{
			enableOtherSCMAppliedOn();
		}
		else
		{
			disableOtherSCMAppliedOn();
		}
	}

	/**
	 * Mirror of disableParcelSCMAppliedOn for the Other controls, including the reset of
	 * GenCntrInfo to "N" on the Other ship mode.
	 */
	private void disableOtherSCMAppliedOn()
	{
		myForm.radOtherSCMNotApplied.setEnabled(true);
		myForm.radOtherSCMAppliedOnCases.setEnabled(false);
		myForm.radOtherSCMAppliedOnShippingUnit.setEnabled(false);
		myForm.lblOtherAutoContainerize.setEnabled(false);
		myForm.chkOtherGenerateContainer.setEnabled(false);

		if (myForm.chkOtherGenerateContainer.isSelected())
		{
			// keep the model in line with the cleared check box
			myForm.chkOtherGenerateContainer.setSelected(false);
			YFCElement modelElement = getDetailModelElement();
			YFCElement packStgyShipMode = YCPDomUtils.getElementForPath(
					"xml:/PackStrategy/Other/PackStgyShipMode", modelElement, true);
			packStgyShipMode.setAttribute("GenCntrInfo", "N");
		}

		myForm.lblOtherGenContainer.setEnabled(false);
		myForm.btnOtherContainerizeIn.setEnabled(false);
		myForm.txtOtherContainerizeIn.setEnabled(false);
		myForm.lblOtherWhenToContainerize.setEnabled(false);
		myForm.radOtherWaveRelease.setEnabled(false);
		myForm.radOtherUponRequest.setEnabled(false);
	}

	/**
	 * Mirror of enableParcelSCMAppliedOn for the Other controls.
	 */
	private void enableOtherSCMAppliedOn()
	{
		myForm.radOtherSCMNotApplied.setEnabled(false);
		myForm.radOtherSCMAppliedOnCases.setEnabled(true);
		myForm.radOtherSCMAppliedOnShippingUnit.setEnabled(true);
		myForm.lblOtherAutoContainerize.setEnabled(true);
		myForm.chkOtherGenerateContainer.setEnabled(true);
		myForm.lblOtherGenContainer.setEnabled(true);
		myForm.btnOtherContainerizeIn.setEnabled(true);
		myForm.txtOtherContainerizeIn.setEnabled(true);
		myForm.lblOtherWhenToContainerize.setEnabled(true);
		myForm.radOtherWaveRelease.setEnabled(true);
		myForm.radOtherUponRequest.setEnabled(true);
	}

	/**
	 * Each entry pairs a form component name with a method of this class named as a string, so
	 * renaming a handler method or a form field needs the matching string here changed too; the
	 * label radios of one group share one handler.
	 */
	public YFCBehavior.EventHandler[] getEventHandlers()
	{
		return (new YFCBehavior.EventHandler[] {
				// Binding the custom "Save"
				new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action",
						"actionPerformed", true),
				// attr button listeners
				new YFCBehavior.EventHandler("btnContainerCatgList",
						"btnContainerCatgListAttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnContainerCatgList1",
						"btnContainerCatgList1AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnContainerCatgList2",
						"btnContainerCatgList2AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnContainerCatgList3",
						"btnContainerCatgList3AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnContainerCatgList4",
						"btnContainerCatgList4AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnUseContainersList",
						"btnUseContainerListAttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnContainerizeIn",
						"btnContainerizeInAttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnContainerizeIn1",
						"btnContainerizeIn1AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnContainerizeIn2",
						"btnContainerizeIn2AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnContainerizeIn3",
						"btnContainerizeIn3AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnContainerizeIn4",
						"btnContainerizeIn4AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnOtherContainerizeIn",
						"btnOtherContainerizeInAttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnOtherContainerizeIn1",
						"btnOtherContainerizeIn1AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnOtherContainerizeIn2",
						"btnOtherContainerizeIn2AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnOtherContainerizeIn3",
						"btnOtherContainerizeIn3AttrClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnOtherContainerizeIn4",
						"btnOtherContainerizeIn4AttrClicked", "action", "actionPerformed"),

				new YFCBehavior.EventHandler("radSCMNotRequired", "radParcelLabelReqdChanged",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("radSCMRequiredWithoutContents",
						"radParcelLabelReqdChanged", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("radSCMRequiredWithContents",
						"radParcelLabelReqdChanged", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("radSCMNotApplied", "radParcelLabelLevelChanged",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("radSCMAppliedOnCases", "radParcelLabelLevelChanged",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("radSCMAppliedOnShippingUnit",
						"radParcelLabelLevelChanged", "action", "actionPerformed"),

				new YFCBehavior.EventHandler("radOtherSCMNotRequired", "radOtherLabelReqdChanged",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("radOtherSCMRequiredWithoutContents",
						"radOtherLabelReqdChanged", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("radOtherSCMRequiredWithContents",
						"radOtherLabelReqdChanged", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("radOtherSCMNotApplied", "radOtherLabelLevelChanged",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("radOtherSCMAppliedOnCases",
						"radOtherLabelLevelChanged", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("radOtherSCMAppliedOnShippingUnit",
						"radOtherLabelLevelChanged", "action", "actionPerformed") });
	}

	/**
	 * The category-list buttons, numbered none to 4, differ only in which of the five flags is
	 * true, picking CONTAINERIZATION up to CONTAINERIZATION4 before the popup opens on
	 * CntrCategoryAttrList.
	 */
	public void btnContainerCatgListAttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(true, false, false, false, false);

		oPopup.showAttrPopup("xml:/PackStrategy/CntrCategoryAttrList", "CntrCategory");

	}

	public void btnContainerCatgList1AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, true, false, false, false);

		oPopup.showAttrPopup("xml:/PackStrategy/CntrCategoryAttrList", "CntrCategory");

	}

	public void btnContainerCatgList2AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, false, true, false, false);

		oPopup.showAttrPopup("xml:/PackStrategy/CntrCategoryAttrList", "CntrCategory");

	}

	public void btnContainerCatgList3AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, false, false, true, false);

		oPopup.showAttrPopup("xml:/PackStrategy/CntrCategoryAttrList", "CntrCategory");

	}

	public void btnContainerCatgList4AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, false, false, false, true);

		oPopup.showAttrPopup("xml:/PackStrategy/CntrCategoryAttrList", "CntrCategory");

	}

	/**
	 * The item container popup needs no category attribute, so no override happens before it
	 * opens.
	 */
	public void btnUseContainerListAttrClicked(ActionEvent ev)
	{
		oPopup.showAttrPopup("xml:/PackStrategy/CntrItemAttrList", "CntrItem");
	}

	/**
	 * Same five-slot pattern as the category buttons, opening the popup on the Parcel ship mode's
	 * attribute list.
	 */
	public void btnContainerizeInAttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(true, false, false, false, false);

		oPopup.showAttrPopup("xml:/PackStrategy/Parcel/PackStgyShipMode/PackStgyShipModeAttrList",
				"CntrCategory");
	}

	public void btnContainerizeIn1AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, true, false, false, false);

		oPopup.showAttrPopup("xml:/PackStrategy/Parcel/PackStgyShipMode/PackStgyShipModeAttrList",
				"CntrCategory");
	}

	public void btnContainerizeIn2AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, false, true, false, false);

		oPopup.showAttrPopup("xml:/PackStrategy/Parcel/PackStgyShipMode/PackStgyShipModeAttrList",
				"CntrCategory");
	}

	public void btnContainerizeIn3AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, false, false, true, false);

		oPopup.showAttrPopup("xml:/PackStrategy/Parcel/PackStgyShipMode/PackStgyShipModeAttrList",
				"CntrCategory");
	}

	public void btnContainerizeIn4AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, false, false, false, true);

		oPopup.showAttrPopup("xml:/PackStrategy/Parcel/PackStgyShipMode/PackStgyShipModeAttrList",
				"CntrCategory");
	}

	/**
	 * Same five-slot pattern again, opening the popup on the Other ship mode's attribute list.
	 */
	public void btnOtherContainerizeInAttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(true, false, false, false, false);

		oPopup.showAttrPopup("xml:/PackStrategy/Other/PackStgyShipMode/PackStgyShipModeAttrList",
				"CntrCategory");
	}

	public void btnOtherContainerizeIn1AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, true, false, false, false);

		oPopup.showAttrPopup("xml:/PackStrategy/Other/PackStgyShipMode/PackStgyShipModeAttrList",
				"CntrCategory");
	}

	public void btnOtherContainerizeIn2AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, false, true, false, false);

		oPopup.showAttrPopup("xml:/PackStrategy/Other/PackStgyShipMode/PackStgyShipModeAttrList",
				"CntrCategory");
	}

	public void btnOtherContainerizeIn3AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, false, false, true, false);

		oPopup.showAttrPopup("xml:/PackStrategy/Other/PackStgyShipMode/PackStgyShipModeAttrList",
				"CntrCategory");
	}

	public void btnOtherContainerizeIn4AttrClicked(ActionEvent ev)
	{

		overrideContainerizationCategoryAttribute(false, false, false, false, true);

		oPopup.showAttrPopup("xml:/PackStrategy/Other/PackStgyShipMode/PackStgyShipModeAttrList",
				"CntrCategory");
	}

	/**
	 * The radio's component name doubles as the model path of the element it edits, and its client
	 * property holds the value it stands for; selecting either "required" value enables the level
	 * controls, anything else clears the level.
	 */
	public void radParcelLabelReqdChanged(ActionEvent ev)
	{
		// Ignores events raised while setData fills the form.
		if (loading)
		{
			return;
		}
		JRadioButton rb = (JRadioButton) ev.getSource();
		String radioValue = (String) rb.getClientProperty("YFCXMLBinding.radioValue");
		YFCElement targetElem = YCPDomUtils.getElementForPath(rb.getName(),
				getDetailModelElement());

		if ((YFCObject.equals(radioValue, "REQUIRED_WITHOUT_CONTENTS") && rb
				.isSelected())
				|| (YFCObject.equals(radioValue, "REQUIRED_WITH_CONTENTS") && rb
						.isSelected()))
		{
			// An existing label level is kept; only an empty one is defaulted. Example: switching
			// from NOT_REQUIRED, where the level was cleared to "", to REQUIRED_WITH_CONTENTS sets
			// SCMLabelLevel to "Case".
			if (YFCObject.isVoid(targetElem.getAttribute("SCMLabelLevel")))
			{
				targetElem.setAttribute("SCMLabelLevel", "Case");
			}
			enableParcelSCMAppliedOn();
		}
		else
		{
			// Clearing the level keeps the model consistent with the disabled level controls.
			targetElem.setAttribute("SCMLabelLevel", "");
			disableParcelSCMAppliedOn();
		}
		// Refresh the form from the updated model
		setModel(getDetailModelElement());
	}

	/**
	 * Same logic as radParcelLabelReqdChanged; the target element again comes from the radio's
	 * name, and only the enable and disable calls switch to the Other controls.
	 */
	public void radOtherLabelReqdChanged(ActionEvent ev)
	{
		if (loading)
		{
			return;
		}
		JRadioButton rb = (JRadioButton) ev.getSource();
		String radioValue = (String) rb.getClientProperty("YFCXMLBinding.radioValue");

		YFCElement targetElem = YCPDomUtils.getElementForPath(rb.getName(),
				getDetailModelElement());

		if ((YFCObject.equals(radioValue, "REQUIRED_WITHOUT_CONTENTS") && rb
				.isSelected())
				|| (YFCObject.equals(radioValue, "REQUIRED_WITH_CONTENTS") && rb
						.isSelected()))
		{
			if (YFCObject.isVoid(targetElem.getAttribute("SCMLabelLevel")))
			{
				targetElem.setAttribute("SCMLabelLevel", "Case");
			}
			enableOtherSCMAppliedOn();
		}
		else
		{
			targetElem.setAttribute("SCMLabelLevel", "");
			disableOtherSCMAppliedOn();
		}
		// Refresh the form from the updated model
		setModel(getDetailModelElement());
	}

	/**
	 * Writes the radio's bound value as SCMLabelLevel only when the source is selected; the form
	 * is refreshed from the model either way.
	 */
	public void radParcelLabelLevelChanged(ActionEvent ev)
	{
		if (loading)
		{
			return;
		}
		JRadioButton rb = (JRadioButton) ev.getSource();
		String radioValue = (String) rb.getClientProperty("YFCXMLBinding.radioValue");
		YFCElement targetElem = YCPDomUtils.getElementForPath(rb.getName(),
				getDetailModelElement());

		if (rb.isSelected())
		{
			targetElem.setAttribute("SCMLabelLevel", radioValue);
		}
		// Refresh the form from the updated model
		setModel(getDetailModelElement());
	}

	/**
	 * Returns early during loading and refreshes the form through the delegate, since the check
	 * and the setModel call sit there.
	 */
	public void radOtherLabelLevelChanged(ActionEvent ev)
	{
		// the radio's binding names its ship mode
		radParcelLabelLevelChanged(ev);
	}

	/**
	 * Validates the overpack volume unit of measure and the Item ID
	 * "do not mix in a case" constraint before saving.
	 */
	@Override
	public boolean hasError()
	{
		boolean hasError = false;

		// Checks run in order: superclass validation, overpack unit of measure, then the Item ID
		// rule; each runs only if the earlier ones passed, so at most one message from this method
		// is shown.
		hasError = super.hasError();

		if (!hasError)
		{
			YFCElement elem = getDetailModelElement();
			// A nonzero overpack volume needs a unit. Example: OverpackCaseVolume 12.5 with an
			// empty OverpackCaseVolumeUom is an error, while 0 passes without a unit.
			if (!YFCObject.equals(elem.getDoubleAttribute("OverpackCaseVolume"), 0.0)
					&& YFCObject.isVoid(elem
							.getAttribute("OverpackCaseVolumeUom")))
			{
				hasError = true;
				showError(getForm(),
						getString("Overpack_volume_unit_of_measure_must_be_specified"));
			}
		}

		// Scenario 1: If the number of SKUs per case is 1 then Item ID in Do Not
		// Mix in a Case
		// constraints should be checked.
		// Scenario 2: If the number of SKUs per case is more than 1 then Item
		// ID in Do Not Mix in a Case
		// constraints should not be checked.
		if (!hasError)
		{
			// Non-zero codes map to the two messages below; 0 means no error.
			int retVal = validateItemIDCaseDoNotMix();
			if (1 == retVal)
			{
				hasError = true;
				showError(
						getForm(),
						getString("Item_ID_in_Do_not_mix_in_a_case_should_be_checked_when_number_of_SKUs_per_case_is_1"));
			}
			else if (2 == retVal)
			{
				hasError = true;
				showError(
						getForm(),
						getString("Item_ID_in_Do_not_mix_in_a_case_should_not_be_checked_when_number_of_SKUs_per_case_is_more_than_1"));
			}

		}

		return hasError;
	}

	@Override
	public void beforeSaveActions(YFCElement elem)
	{
		// Do-not-mix lists are turned back into PackDoNotMix elements before the model is traced
		// or the ship modes are moved.
		convertBackDoNotMixInCaseConstraints();
		convertBackDoNotMixInPalletConstraints();

		if (isTraceOn())
		{
			trace("entering before Save Actions with model as:\n " + elem.getString());
		}

		// The ship-mode list is replaced with an empty one, so after the two calls below it holds
		// only the modes found under Parcel and Other, Parcel first.
		YFCElement shipmodeList = createOrReplaceElement(elem,
				"PackStgyShipModeList");
		processOneShipMode(shipmodeList, elem, "Parcel");
		processOneShipMode(shipmodeList, elem, "Other");

		if (isTraceOn())
		{
			trace("After all beforeSaveActions have been performed:\n " + elem.getString());
		}
	}

	private int validateItemIDCaseDoNotMix()
	{
		// Returns 0 if no Item ID check box exists or the setting is consistent.
		// Returns 1 if Item ID in Do not Mix is not selected and Number of Skus
		// per Case is 1.
		// Returns 2 if Item ID in Do not Mix is selected and Number of Skus per
		// Case is more than 1.

		boolean recFound = false, itemIdSelected = false;
		JCheckBox chkBox;
		// The Item ID box is found by comparing each check box label with the localized "ItemID"
		// text; only the first match is used.
		Component[] comps = myForm.pnlDoNotMixInCase.getComponents();
		for (int i = 0; i < comps.length; i++)
		{
			if (comps[i] instanceof JCheckBox)
			{
				chkBox = (JCheckBox) comps[i];
				String lbl = chkBox.getLabel();
				if (YFCObject.equals(lbl, getString("ItemID")))
				{
					itemIdSelected = chkBox.isSelected();
					recFound = true;
					break;
				}
			}

		}

		int retVal = 0;

		if (recFound)
		{
			// Item ID in Do not Mix checkbox found in the first place. This
			// means Base Configuration
			// is Item Id based.
			// Get the Number of SKUs per Case from the data
			double maxSkuQtyInCntr = getDetailModelElement().getDoubleAttribute(
					"MaxSkuQtyInCntr");
			// Example: MaxSkuQtyInCntr 1 with Item ID unchecked returns 1; 3 with Item ID checked
			// returns 2; 0 or a missing value fails both tests and returns 0.
			if (maxSkuQtyInCntr == 1 && !itemIdSelected)
			{
				retVal = 1;
			}
			else if (maxSkuQtyInCntr > 1 && itemIdSelected)
			{
				retVal = 2;
			}

		}

		return retVal;
	}

	/**
	 * Reverses the load-time flattening: attributes of DoNotMixInCaseList become PackDoNotMix
	 * children, each marked as a Case constraint.
	 */
	private void convertBackDoNotMixInCaseConstraints()
	{
		YFCElement modelElement = getDetailModelElement();
		YFCElement doNotMixInCaseList = modelElement
				.getChildElement("DoNotMixInCaseList");
		YFCElement baseDoNotMixInCaseList = YCPDomUtils.getElementForPath(
				"xml:/PackStrategy/MasterData/BasePackDoNotMixCases", modelElement);

		if (doNotMixInCaseList != null)
		{

			// Values are matched back to base entries by AttrName and FieldName, with PackDoNotMix
			// as the tag of the elements created.
			YCPDomUtils.convertAttributesIntoElements(doNotMixInCaseList, baseDoNotMixInCaseList,
					"AttrName", "FieldName", "PackDoNotMix", "", true, false);
		}

		// Fetched again after the conversion and used without a null check, so the list must
		// exist; the load path requests it through getElementForPath.
		doNotMixInCaseList = modelElement.getChildElement("DoNotMixInCaseList");
		doNotMixInCaseList.setAttribute("Reset", "Y");

		Iterator Iter = doNotMixInCaseList.getChildren();
		YFCElement elem = null;
		while (Iter.hasNext())
		{
			elem = (YFCElement) Iter.next();
			// Only PackDoNotMix children get a container type; any other children are left
			// untouched.
			if (!elem.getTagName().equals("PackDoNotMix"))
			{
				continue;
			}

			// *** Add ContainerType="Case"
			elem.setAttribute("ContainerType", "Case");
		}

	}

	/**
	 * Pallet counterpart of convertBackDoNotMixInCaseConstraints, marking each PackDoNotMix child
	 * with ContainerType "Pallet".
	 */
	private void convertBackDoNotMixInPalletConstraints()
	{
		YFCElement modelElement = getDetailModelElement();
		YFCElement doNotMixInPalletList = modelElement
				.getChildElement("DoNotMixInPalletList");
		YFCElement baseDoNotMixInPalletList = YCPDomUtils.getElementForPath(
				"xml:/PackStrategy/MasterData/BasePackDoNotMixPallets", modelElement);

		if (doNotMixInPalletList != null)
		{

			YCPDomUtils.convertAttributesIntoElements(doNotMixInPalletList,
					baseDoNotMixInPalletList, "AttrName", "FieldName", "PackDoNotMix", "", true,
					false);
		}
		doNotMixInPalletList = modelElement
				.getChildElement("DoNotMixInPalletList");
		doNotMixInPalletList.setAttribute("Reset", "Y");

		Iterator Iter = doNotMixInPalletList.getChildren();
		YFCElement elem = null;
		while (Iter.hasNext())
		{
			elem = (YFCElement) Iter.next();
			if (!elem.getTagName().equals("PackDoNotMix"))
			{
				continue;
			}

			// *** Add ContainerType="Pallet"
			elem.setAttribute("ContainerType", "Pallet");
		}
	}

	/**
	 * Moves PackStrategy/<shipMode>/PackStgyShipMode into the rebuilt list and removes the now
	 * empty wrapper; if no ship mode is found, nothing changes and the wrapper stays.
	 */
	private void processOneShipMode(YFCElement shipmodeList, YFCElement elem, String shipMode)
	{
		YFCElement shipModeElem = YCPDomUtils.getElementForPath("xml:/PackStrategy/" + shipMode
				+ "/PackStgyShipMode", elem);
		if (shipModeElem != null)
		{
			YFCElement parentOfShipMode = shipModeElem.getParentElement();
			parentOfShipMode.removeChild(shipModeElem);
			shipmodeList.appendChild(shipModeElem);
			// The wrapper's parent is the element holding Parcel or Other, the one the path starts
			// from.
			YFCElement parentOfAttemptNo = parentOfShipMode.getParentElement();
			parentOfAttemptNo.removeChild(parentOfShipMode);
			// Only Parcel modes are stamped with CarrierType PARCEL; the Other mode keeps whatever
			// CarrierType it already had.
			if (YFCObject.equals(shipMode, "Parcel"))
			{
				shipModeElem.setAttribute("CarrierType", "PARCEL");
			}
		}
	}

	/**
	 * From each of PackConstraints1s, PackConstraints2s and PackConstraints3s it takes the first
	 * ClassificationPurpose child and adds one BasePackDoNotMix to both the case and pallet base
	 * lists. Example: a code COLOR named "Color" adds FieldName COLOR, FieldNameDesc "Color" to
	 * each list.
	 */
	public void addItemClassMasterData()
	{

		if (setMasterData)
		{
			return;
		}

		// The flag is set before the enterprise check, so a void EnterpriseCode also counts as
		// done and the method will not try again.
		setMasterData = true;

		YFCElement classElem = null;
		String enterpriseCode = getDetailModelElement().getAttribute(
				"EnterpriseCode");

		if (YFCObject.isVoid(enterpriseCode))
		{
			return;
		}

		// Reads the inherited detailsElement and assumes MasterData holds both base lists, since
		// entries are appended to them without null checks.
		YFCElement cMasterElem = detailsElement.getChildElement("MasterData");

		// case Do Not Mix (Base Conf) List
		YFCElement baseCases = cMasterElem.getChildElement("BasePackDoNotMixCases");

		// Pallet Do Not Mix (Base Conf) List
		YFCElement basePallets = cMasterElem
				.getChildElement("BasePackDoNotMixPallets");

		YFCElement newElem = null;

		// loop through the three PackConstraint elements in the master data
		for (int i = 1; i <= 3; i++)
		{
			// Builds the names PackConstraints1s through PackConstraints3s; a missing group is
			// skipped.
			String packEleName = "PackConstraints" + i + "s";

			YFCElement packConstraintsElem = cMasterElem.getChildElement(packEleName);
			if (packConstraintsElem == null)
			{
				continue;
			}

			Iterator classIter = packConstraintsElem.getChildren();
			while (classIter.hasNext())
			{
				classElem = (YFCElement) classIter.next();
				if (classElem.getTagName().equals("ClassificationPurpose"))
				{
					// add to the cases list
					newElem = baseCases.createChild("BasePackDoNotMix");
					newElem.setAttribute("FieldName", classElem
							.getAttribute("ClassificationPurposeCode"));
					newElem.setAttribute("FieldNameDesc", classElem
							.getAttribute("AttributeName"));

					// add to the pallets list
					newElem = basePallets.createChild("BasePackDoNotMix");
					newElem.setAttribute("FieldName", classElem
							.getAttribute("ClassificationPurposeCode"));
					newElem.setAttribute("FieldNameDesc", classElem
							.getAttribute("AttributeName"));
					// Stops at the first ClassificationPurpose, so each group adds at most one
					// entry to each base list.
					break;

				}

			}
		}

	}

	/**
	 * Collects the attribute names for codes CONTAINERIZATION through CONTAINERIZATION4, then
	 * first disables and hides every slot and re-enables only slots with a name; each slot drives
	 * three buttons and three labels.
	 */
	private void enableCntrCategoryButtons()
	{
		YFCElement cPurposeElem = detailsElement.getChildElement("MasterData");
		cPurposeElem = cPurposeElem.getChildElement("ContainerizationCategorys");

		String attrName = "", attrName1 = "", attrName2 = "", attrName3 = "", attrName4 = "";

		// loop through the containerization categories in the master data
		Iterator iter = cPurposeElem.getChildren();
		while (iter.hasNext())
		{
			YFCElement childElem = (YFCElement) iter.next();
			if (childElem != null)
			{

				if (YFCObject.equals(
						childElem.getAttribute("ClassificationPurposeCode"), "CONTAINERIZATION"))
				{
					// If a code appears more than once, the last matching child's attribute name
					// wins.
					attrName = childElem.getAttribute("AttributeName");
				}

				if (YFCObject.equals(
						childElem.getAttribute("ClassificationPurposeCode"), "CONTAINERIZATION1"))
				{
					attrName1 = childElem.getAttribute("AttributeName");
				}

				if (YFCObject.equals(
						childElem.getAttribute("ClassificationPurposeCode"), "CONTAINERIZATION2"))
				{
					attrName2 = childElem.getAttribute("AttributeName");
				}

				if (YFCObject.equals(
						childElem.getAttribute("ClassificationPurposeCode"), "CONTAINERIZATION3"))
				{
					attrName3 = childElem.getAttribute("AttributeName");
				}

				if (YFCObject.equals(
						childElem.getAttribute("ClassificationPurposeCode"), "CONTAINERIZATION4"))
				{
					attrName4 = childElem.getAttribute("AttributeName");
				}
			}
		}

		// Initially disable
		myForm.btnContainerCatgList.setEnabled(false);
		myForm.btnContainerCatgList1.setEnabled(false);
		myForm.btnContainerCatgList2.setEnabled(false);
		myForm.btnContainerCatgList3.setEnabled(false);
		myForm.btnContainerCatgList4.setEnabled(false);
		myForm.lblContainerCategory.setVisible(false);
		myForm.lblContainerCategory1.setVisible(false);
		myForm.lblContainerCategory2.setVisible(false);
		myForm.lblContainerCategory3.setVisible(false);
		myForm.lblContainerCategory4.setVisible(false);

		// Containerize-in buttons and labels for the Parcel ship mode, hidden the same way.
		myForm.btnContainerizeIn.setEnabled(false);
		myForm.btnContainerizeIn1.setEnabled(false);
		myForm.btnContainerizeIn2.setEnabled(false);
		myForm.btnContainerizeIn3.setEnabled(false);
		myForm.btnContainerizeIn4.setEnabled(false);
		myForm.lblContainerCategoryIn.setVisible(false);
		myForm.lblContainerCategoryIn1.setVisible(false);
		myForm.lblContainerCategoryIn2.setVisible(false);
		myForm.lblContainerCategoryIn3.setVisible(false);
		myForm.lblContainerCategoryIn4.setVisible(false);

		// Containerize-in buttons and labels for the Other ship mode.
		myForm.btnOtherContainerizeIn.setEnabled(false);
		myForm.btnOtherContainerizeIn1.setEnabled(false);
		myForm.btnOtherContainerizeIn2.setEnabled(false);
		myForm.btnOtherContainerizeIn3.setEnabled(false);
		myForm.btnOtherContainerizeIn4.setEnabled(false);
		myForm.lblOtherContainerCategoryIn.setVisible(false);
		myForm.lblOtherContainerCategoryIn1.setVisible(false);
		myForm.lblOtherContainerCategoryIn2.setVisible(false);
		myForm.lblOtherContainerCategoryIn3.setVisible(false);
		myForm.lblOtherContainerCategoryIn4.setVisible(false);

		// Enable the master attribute if has been defined 1st
		if (YFCObject.isVoid(attrName) == false)
		{
			// One defined category enables its slot in all three places at once, each label
			// showing the category's attribute name.
			myForm.btnContainerCatgList.setEnabled(true);
			myForm.btnContainerizeIn.setEnabled(true);
			myForm.btnOtherContainerizeIn.setEnabled(true);

			myForm.lblContainerCategory.setVisible(true);
			myForm.lblContainerCategory.setText(attrName);
			myForm.lblContainerCategoryIn.setVisible(true);
			myForm.lblContainerCategoryIn.setText(attrName);
			myForm.lblOtherContainerCategoryIn.setVisible(true);
			myForm.lblOtherContainerCategoryIn.setText(attrName);
		}

		// Enable the master attribute if has been defined 2nd
		if (YFCObject.isVoid(attrName1) == false)
		{
			myForm.btnContainerCatgList1.setEnabled(true);
			myForm.btnContainerizeIn1.setEnabled(true);
			myForm.btnOtherContainerizeIn1.setEnabled(true);

			myForm.lblContainerCategory1.setVisible(true);
			myForm.lblContainerCategory1.setText(attrName1);
			myForm.lblContainerCategoryIn1.setVisible(true);
			myForm.lblContainerCategoryIn1.setText(attrName1);
			myForm.lblOtherContainerCategoryIn1.setVisible(true);
			myForm.lblOtherContainerCategoryIn1.setText(attrName1);
		}

		// Enable the master attribute if has been defined 3rd
		if (YFCObject.isVoid(attrName2) == false)
		{
			myForm.btnContainerCatgList2.setEnabled(true);
			myForm.btnContainerizeIn2.setEnabled(true);
			myForm.btnOtherContainerizeIn2.setEnabled(true);

			myForm.lblContainerCategory2.setVisible(true);
			myForm.lblContainerCategory2.setText(attrName2);
			myForm.lblContainerCategoryIn2.setVisible(true);
			myForm.lblContainerCategoryIn2.setText(attrName2);
			myForm.lblOtherContainerCategoryIn2.setVisible(true);
			myForm.lblOtherContainerCategoryIn2.setText(attrName2);
		}

		// Enable the master attribute if has been defined 4th
		if (YFCObject.isVoid(attrName3) == false)
		{
			myForm.btnContainerCatgList3.setEnabled(true);
			myForm.btnContainerizeIn3.setEnabled(true);
			myForm.btnOtherContainerizeIn3.setEnabled(true);

			myForm.lblContainerCategory3.setVisible(true);
			myForm.lblContainerCategory3.setText(attrName3);
			myForm.lblContainerCategoryIn3.setVisible(true);
			myForm.lblContainerCategoryIn3.setText(attrName3);
			myForm.lblOtherContainerCategoryIn3.setVisible(true);
			myForm.lblOtherContainerCategoryIn3.setText(attrName3);
		}

		// Enable the master attribute if has been defined 5th
		if (YFCObject.isVoid(attrName4) == false)
		{
			myForm.btnContainerCatgList4.setEnabled(true);
			myForm.btnContainerizeIn4.setEnabled(true);
			myForm.btnOtherContainerizeIn4.setEnabled(true);

			myForm.lblContainerCategory4.setVisible(true);
			myForm.lblContainerCategory4.setText(attrName4);
			myForm.lblContainerCategoryIn4.setVisible(true);
			myForm.lblContainerCategoryIn4.setText(attrName4);
			myForm.lblOtherContainerCategoryIn4.setVisible(true);
			myForm.lblOtherContainerCategoryIn4.setText(attrName4);
		}

	}

	/**
	 * The first true flag picks the code to look up, through the else-if chain. Example: (false,
	 * true, false, false, false) searches for CONTAINERIZATION1; with all flags false no code is
	 * searched, the name stays empty and the model is untouched.
	 */
	private void overrideContainerizationCategoryAttribute(boolean bContCat, boolean bContCat1,
			boolean bContCat2, boolean bContCat3, boolean bContCat4)
	{
		YFCElement modelElement = getDetailModelElement();
		YFCElement cPurposeElem = detailsElement.getChildElement("MasterData");
		cPurposeElem = cPurposeElem.getChildElement("ContainerizationCategorys");

		String attrName = "";
		// find the attribute name of the requested containerization category
		Iterator iter = cPurposeElem.getChildren();
		while (iter.hasNext())
		{
			YFCElement childElem = (YFCElement) iter.next();
			if (childElem != null)
			{

				if (bContCat)
				{
					if (YFCObject.equals(
							childElem.getAttribute("ClassificationPurposeCode"), "CONTAINERIZATION"))
					{
						attrName = childElem.getAttribute("AttributeName");
					}
				}
				else if (bContCat1)
				{
					if (YFCObject.equals(
							childElem.getAttribute("ClassificationPurposeCode"), "CONTAINERIZATION1"))
					{
						attrName = childElem.getAttribute("AttributeName");
					}
				}
				else if (bContCat2)
				{
					if (YFCObject.equals(
							childElem.getAttribute("ClassificationPurposeCode"), "CONTAINERIZATION2"))
					{
						attrName = childElem.getAttribute("AttributeName");
					}
				}
				else if (bContCat3)
				{
					if (YFCObject.equals(
							childElem.getAttribute("ClassificationPurposeCode"), "CONTAINERIZATION3"))
					{
						attrName = childElem.getAttribute("AttributeName");
					}
				}
				else if (bContCat4)
				{
					if (YFCObject.equals(
							childElem.getAttribute("ClassificationPurposeCode"), "CONTAINERIZATION4"))
					{
						attrName = childElem.getAttribute("AttributeName");
					}
				}

			}
		}

		// With no matching category the attribute lists keep their earlier setting, and the caller
		// still opens the popup.
		if (YFCObject.isVoid(attrName) == false)
		{
			// The chosen attribute is written to all three attribute lists, whichever button was
			// pressed, along with MasterData and Categories child elements under each.
			String path = "xml:/PackStrategy/CntrCategoryAttrList";
			YFCElement listElem = YCPDomUtils.getElementForPath(path, modelElement, true);
			listElem.setAttribute("ContainerizationCategoryAttribute", attrName);
			listElem.getChildElement("MasterData", true).getChildElement(
					"Categories", true);

			path = "xml:/PackStrategy/Parcel/PackStgyShipMode/PackStgyShipModeAttrList";
			listElem = YCPDomUtils.getElementForPath(path, modelElement, true);
			listElem.setAttribute("ContainerizationCategoryAttribute", attrName);
			listElem.getChildElement("MasterData", true).getChildElement(
					"Categories", true);

			path = "xml:/PackStrategy/Other/PackStgyShipMode/PackStgyShipModeAttrList";
			listElem = YCPDomUtils.getElementForPath(path, modelElement, true);
			listElem.setAttribute("ContainerizationCategoryAttribute", attrName);
			listElem.getChildElement("MasterData", true).getChildElement(
					"Categories", true);
		}
	}
}
