/*
 * Backs a dialog that edits a wave size constraint, which works in one of two modes. In SKU mode,
 * the CheckAndCondition attribute is set and a positive maximum SKU count is required. In limit
 * mode, loads, shipments, cases, shipment lines, volume and effort are the limits. Switching modes
 * zeroes the other mode's values and clears their error marks. setDefaults loads the volume UOM
 * from the node organization's locale and builds up to three item-classification lookups for the
 * enterprise. Changing the enterprise rebuilds those lookups. The classLoaded flag stops that
 * rebuild while setData is still binding data.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSWaveSizeConstraintDetails;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class WMSWaveSizeConstraintDetailsBehavior
  extends WMSDetailsBehavior
{
  /**
   * Set to false while super.setData binds the model and to true afterwards. The enterprise
   * listener and initClassifications use it to tell initial loading apart from a user change.
   */
  boolean classLoaded;
  /**
   * Created once and reused, so repeated setDefaults calls do not stack duplicate listeners on the
   * enterprise lookup.
   */
  private ActionListener enterpriseCodeListener;
  WMSWaveSizeConstraintDetails myForm;
  boolean resourcePlanningEnabled;
  
  public WMSWaveSizeConstraintDetailsBehavior()
  {
    myForm = null;
    classLoaded = false;
    enterpriseCodeListener = null;
  }
  

  public void init(Object obj)
  {
    YFCElement inElem = (YFCElement)obj;
    

    // The base init runs before the ship node query.
    super.init(obj);
    isResourcePlanningEnabled(inElem);
  }
  





  /**
   * Posts a ShipNode get for the model's Node attribute and reads ResourcePlanningEnabled, which
   * defaults to false when absent. When it is false, the effort, time UOM and resource pool
   * controls are disabled. It writes to myForm, so it depends on myForm having been assigned by
   * this point.
   */
  private void isResourcePlanningEnabled(YFCElement inElem)
  {
    String ShipNode = inElem.getAttribute("Node");
    YFCDocument inputDoc = YFCDocument.createDocument("ShipNode");
    inputDoc.getDocumentElement().setAttribute("ShipnodeKey", ShipNode);
    YFCDocument outputDoc = getForm().getFrame().post("/yantra/entities/ShipNode/get", "", inputDoc);
    resourcePlanningEnabled = outputDoc.getDocumentElement().getBooleanAttribute("ResourcePlanningEnabled", false);
    if (!resourcePlanningEnabled)
    {
      myForm.lblEffort.setEnabled(false);
      myForm.txtEffort.setEnabled(false);
      myForm.cmbTimeUOM.setEnabled(false);
      myForm.lblResourcePool.setEnabled(false);
      myForm.lkpResourcePool.setEnabled(false);
    }
  }
  
  public void setData() throws YFCException {
    myForm = ((WMSWaveSizeConstraintDetails)getForm());
    // Binding data through super.setData can fire the enterprise lookup's action. With classLoaded
    // false, that event does not clear and rebuild the classification panel.
    classLoaded = false;
    super.setData();
    classLoaded = true;
    // The panels are shown or hidden to match the CheckAndCondition value that was just bound.
    setAndConditionClicked();
  }
  
  public void setDefaults()
  {
    // The calls run in this order because initClassifications ends by calling
    // setAndConditionClicked. That call reads the CheckAndCondition value set on the line above
    // and may force it to "N".
    addEnterpriseCodeListener();
    setUom();
    setAndConditionCheckBox();
    setDisallowShipmentProfileMixingClicked();
    initClassifications();
    
    myForm.txtDescription.grabFocus();
  }
  
  public EventHandler[] getEventHandlers()
  {
    return new EventHandler[] {new EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true), new EventHandler("chkAndCondition", "chkAndConditionClicked", "action", "actionPerformed"), new EventHandler("chkDisallowShipmentProfileMixing", "chkDisallowShipmentProfileMixingClicked", "action", "actionPerformed") };
  }
  







  private void addEnterpriseCodeListener()
  {
    if (YFCObject.isNull(enterpriseCodeListener))
    {
      enterpriseCodeListener = new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          // Enterprise changes made during initial binding are ignored. Only later user changes
          // rebuild the classification lookups.
          if (!classLoaded) return;
          initClassifications();
        } }; myForm.lkpEnterpriseCode.addActionListener(enterpriseCodeListener);
    }
  }
  
  /**
   * Reads LocaleCode from the first Organization under MasterData/NodeOrganizations and posts a
   * Locale list call. It copies the first returned Locale's VolumeUom into MaxVolumeUom.
   */
  private void setUom()
  {
    YFCElement actionData = getDetailModelElement();
    YFCElement masterDataElem = actionData.getChildElement("MasterData");
    String localeCode = masterDataElem.getChildElement("NodeOrganizations").getChildElement("Organization").getAttribute("LocaleCode");
    YFCDocument inDoc = YFCDocument.createDocument("Locale");
    inDoc.getDocumentElement().setAttribute("LocaleCode", localeCode);
    YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/Locale/list", "", inDoc);
    actionData.setAttribute("MaxVolumeUom", outDoc.getDocumentElement().getChildElement("Locale").getAttribute("VolumeUom"));
  }
  

  /**
   * Derives the mode from the stored data: MaxNoOfSkus of 5 gives "Y" (SKU mode), and 0 or less
   * gives "N".
   */
  public void setAndConditionCheckBox()
  {
    YFCElement actionData = getDetailModelElement();
    long maxSkus = actionData.getLongAttribute("MaxNoOfSkus");
    if (maxSkus > 0L) {
      actionData.setAttribute("CheckAndCondition", "Y");
    } else {
      actionData.setAttribute("CheckAndCondition", "N");
    }
  }
  

  public void chkAndConditionClicked(ActionEvent ev)
  {
    setAndConditionClicked();
  }
  
  /**
   * Applies the current mode to the panels and the model. Each branch sets the other mode's values
   * to "0" so they are not saved alongside the active mode. It also restores the label colour to
   * lblWhen's and sets YFC.HasError to false on the cleared fields, which removes any error
   * marking left from the other mode.
   */
  public void setAndConditionClicked() { YFCElement actionData = getDetailModelElement();
    boolean chkAndCondition = actionData.getBooleanAttribute("CheckAndCondition");
    
    if (chkAndCondition)
    {
      YCPScreenUtils.setEnableCompletePanel(myForm.pnlShipmentLines, true);
      myForm.pnlSku.setVisible(true);
      myForm.pnlWaveSize.setVisible(false);
      actionData.setAttribute("MaxNoOfLoads", "0");
      actionData.setAttribute("MaxNoOfShipments", "0");
      actionData.setAttribute("MaxNoOfCases", "0");
      actionData.setAttribute("MaxNoOfShipmentLines", "0");
      actionData.setAttribute("MaxVolume", "0");
      actionData.setAttribute("MaxEffort", "0");
      myForm.lblMaxNoOfLoads.setForeground(myForm.lblWhen.getForeground());
      myForm.lblMaxNoOfShipments.setForeground(myForm.lblWhen.getForeground());
      myForm.lblMaxNoOfCases.setForeground(myForm.lblWhen.getForeground());
      myForm.lblMaxNoOfShipmentLines.setForeground(myForm.lblWhen.getForeground());
      myForm.lblMaxVolume.setForeground(myForm.lblWhen.getForeground());
      myForm.txtMaxNoOfLoads.putClientProperty("YFC.HasError", Boolean.FALSE);
      myForm.txtMaxNoOfShipments.putClientProperty("YFC.HasError", Boolean.FALSE);
      myForm.txtMaxNoOfCases.putClientProperty("YFC.HasError", Boolean.FALSE);
      myForm.txtMaxNoOfShipmentLines.putClientProperty("YFC.HasError", Boolean.FALSE);
      myForm.txtMaxVolume.putClientProperty("YFC.HasError", Boolean.FALSE);
    }
    else
    {
      YCPScreenUtils.setEnableCompletePanel(myForm.pnlShipmentLines, false);
      myForm.pnlSku.setVisible(false);
      myForm.pnlWaveSize.setVisible(true);
      
      // The volume UOM comes from the locale lookup in setUom, so the field is read-only.
      myForm.txtMaxVolumeUom.setEditable(false);
      actionData.setAttribute("MaxNoOfSkus", "0");
      myForm.lblMaxNoOfSkus.setForeground(myForm.lblWhen.getForeground());
      myForm.txtMaxNoOfSkus.putClientProperty("YFC.HasError", Boolean.FALSE);
      // The classification values are used only in SKU mode, so they are blanked when leaving it.
      // This applies only if a LineAttributes element exists.
      YFCElement lineAttributesElem = actionData.getChildElement("LineAttributes");
      if (lineAttributesElem != null) {
        lineAttributesElem.setAttribute("ItemClassification1", "");
        lineAttributesElem.setAttribute("ItemClassification2", "");
        lineAttributesElem.setAttribute("ItemClassification3", "");
      }
    }
  }
  

  public void chkDisallowShipmentProfileMixingClicked(ActionEvent ev)
  {
    setDisallowShipmentProfileMixingClicked();
  }
  
  /**
   * When DoNotMixProfileID is off, the threshold field is disabled and its value is reset to "0".
   * When it is on, the field is editable.
   */
  private void setDisallowShipmentProfileMixingClicked()
  {
    YFCElement actionData = getDetailModelElement();
    boolean chkDisallowShipmentProfileMixing = actionData.getBooleanAttribute("DoNotMixProfileID");
    
    if (chkDisallowShipmentProfileMixing) {
      myForm.txtNoOfDisallowedShipments.setEnabled(true);
    } else {
      myForm.txtNoOfDisallowedShipments.setEnabled(false);
      actionData.setAttribute("NumberOfSameProfileShipmentsThreshold", "0");
    }
  }
  
  /**
   * Runs only after base validation passes, and each failure shows an error dialog (JOptionPane
   * type 0 is ERROR_MESSAGE).
   */
  public boolean hasError() {
    boolean hasError = false;
    hasError = super.hasError();
    if (!hasError)
    {
      YFCElement actionData = getDetailModelElement();
      boolean checkAndCondition = actionData.getBooleanAttribute("CheckAndCondition");
      if (checkAndCondition)
      {
        long maxSkus = actionData.getLongAttribute("MaxNoOfSkus");
        if (maxSkus <= 0L) {
          JOptionPane.showMessageDialog(myForm, getString("Maximum_number_of_SKUs_should_be_greater_than_zero"), YFCFrame.getString("Invalid_Entry"), 0);
          
          hasError = true;
        }
      }
      else
      {
        long maxLoads = actionData.getLongAttribute("MaxNoOfLoads");
        long maxShipments = actionData.getLongAttribute("MaxNoOfShipments");
        long maxCases = actionData.getLongAttribute("MaxNoOfCases");
        long maxShipmentLines = actionData.getLongAttribute("MaxNoOfShipmentLines");
        double maxVolume = actionData.getDoubleAttribute("MaxVolume");
        int maxEffort = actionData.getIntAttribute("MaxEffort");
         
        // All six limits at zero or below means no constraint is set. For example, MaxVolume 0.0
        // with every count 0 is rejected, while MaxNoOfCases 1 alone passes.
        if ((maxLoads <= 0L) && (maxShipments <= 0L) && (maxCases <= 0L) && (maxShipmentLines <= 0L) && (maxVolume <= 0.0D) && (maxEffort <= 0))
        {
          JOptionPane.showMessageDialog(myForm, getString("Enter_at_least_one_wave_size_constraint"), YFCFrame.getString("Invalid_Entry"), 0);
          





          hasError = true;
        }
        // The shipment and shipment-line limits are exclusive: MaxNoOfShipments 10 with
        // MaxNoOfShipmentLines 50 is rejected. This check cannot fire together with the one above,
        // because it needs both values positive.
        if ((maxShipments > 0L) && (maxShipmentLines > 0L)) {
          JOptionPane.showMessageDialog(myForm, getString("Only_one_wave_size_constraint_allowed"), YFCFrame.getString("Invalid_Entry"), 0);
          hasError = true;
        }
      } }
    return hasError;
  }
  
  /**
   * Rebuilds the classification lookups for the current enterprise. If none are configured, SKU
   * mode is switched off and its checkbox disabled. It ends by reapplying the mode and rebinding
   * the model so new components pick up their values.
   */
  public void initClassifications() { boolean classificationDefined = false;
    YFCElement actionData = getDetailModelElement();
    
    // After loading, a rebuild means the enterprise changed. Old classification values and
    // components are cleared first, so values from the previous enterprise are not kept or left
    // showing.
    if (classLoaded) {
      YFCElement lineAttrsElem = actionData.getChildElement("LineAttributes");
      if (lineAttrsElem != null) {
        lineAttrsElem.setAttribute("ItemClassification1", "");
        lineAttrsElem.setAttribute("ItemClassification2", "");
        lineAttrsElem.setAttribute("ItemClassification3", "");
      }
      myForm.pnlClassification.removeAll();
      setModel(getDetailModelElement());
    }
    String enterpriseCode = actionData.getAttribute("EnterpriseCode");
    if (!YFCObject.isVoid(enterpriseCode)) {
      // Replaces MasterData/Categories with an empty element before any lookup is painted.
      YFCElement cMasterElem = detailsElement.getChildElement("MasterData");
      YFCElement categoriesElem = cMasterElem.getChildElement("Categories");
      if (categoriesElem != null) {
        cMasterElem.removeChild(categoriesElem);
      }
      cMasterElem.createChild("Categories");
      
      // Each of the three slots is tried separately. One configured purpose, such as RETRIEVAL2
      // alone, is enough to enable SKU mode.
      if (paintClassification(1)) {
        classificationDefined = true;
      }
      if (paintClassification(2)) {
        classificationDefined = true;
      }
      if (paintClassification(3)) {
        classificationDefined = true;
      }
    }
    if (classificationDefined)
    {
      myForm.chkAndCondition.setEnabled(true);
      myForm.pnlShipmentLines.setVisible(true);
    }
    else {
      myForm.chkAndCondition.setEnabled(false);
      myForm.pnlShipmentLines.setVisible(false);
      // Without classifications, SKU mode is forced off. The call on the next line then zeroes
      // MaxNoOfSkus and shows the wave size panel.
      actionData.setAttribute("CheckAndCondition", "N");
    }
    setAndConditionClicked();
    setModel(getDetailModelElement()); }
  
  /**
   * Holds the binding paths and layout for one classification lookup. nameBinding ends with the
   * slot number, so slot 2 binds to ItemClassification2, one of the three attributes cleared
   * elsewhere.
   */
  private class YCMInnerClassificationAttributes { private int lkpNum;
    private JLabel associatedLabel;
    private String classificationAttributeXMLName;
    private String nameBinding = "xml:/WaveSizeConstraint/LineAttributes@ItemClassification";
    



    private String dataTypeBinding = "Text-40";
    



    private String listName = "xml:/WaveSizeConstraint/MasterData/Categories@Category";
    



    private String codeAttribute = "CategoryID";
    



    private String descriptionAttribute = "CategoryID";
    



    private YFCElement lookupSearchElement = YFCDocument.createDocument("SearchElement").getDocumentElement();
    
    private GridBagConstraints gridBagConstraints;
    
    public YCMInnerClassificationAttributes(int classificationAttributeNum, JLabel lblClassification) { associatedLabel = lblClassification;
      lkpNum = classificationAttributeNum;
      nameBinding += lkpNum;
      initSearchAttributes(); }
    


    private void initSearchAttributes()
    {
      // The attribute name comes from the label's client property, so paintClassification must set
      // that property before building this object.
      classificationAttributeXMLName = ((String)associatedLabel.getClientProperty("YFCClassificationAttribute"));
      YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
      // The search is scoped to the model's current EnterpriseCode, which is read when the object
      // is built.
      tElm.setAttribute("CallingOrganizationCode", getDetailModelElement().getAttribute("EnterpriseCode"));
      tElm.setAttribute("AttributeName", classificationAttributeXMLName);
      gridBagConstraints = getGridBagConstraints();
    }
    
    private GridBagConstraints getGridBagConstraints()
    {
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      // Slots 1 to 3 map to rows 0 to 2 in column 1. The label for each slot goes in column 0 of
      // the same row.
      gridBagConstraints.gridx = 1;gridBagConstraints.gridy = (lkpNum - 1);
      // A fill value of 2 is GridBagConstraints.HORIZONTAL, so the component stretches across its
      // cell.
      gridBagConstraints.fill = 2;
      gridBagConstraints.weightx = 1.0D;
      gridBagConstraints.insets = new Insets(0, 0, 5, 5);
      return gridBagConstraints;
    }
  }
  

  /**
   * Posts a ClassificationPurpose list for the purpose code and enterprise. It returns the
   * AttributeName of the first ClassificationPurpose child, or null when there is no output or no
   * such child.
   */
  private String getPurposeAttribute(String purposeType)
  {
    YFCElement actionData = getDetailModelElement();
    String enterpriseCode = actionData.getAttribute("EnterpriseCode");
    
    YFCDocument inDoc = YFCDocument.createDocument("ClassificationPurpose");
    inDoc.getDocumentElement().setAttribute("ClassificationPurposeCode", purposeType);
    inDoc.getDocumentElement().setAttribute("CallingOrganizationCode", enterpriseCode);
    YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ClassificationPurpose/list", "", inDoc);
    
    String purposeAttribute = null;
    if (outDoc != null) {
      Iterator classIter = outDoc.getDocumentElement().getChildren();
      YFCElement classElem = null;
      while (classIter.hasNext()) {
        classElem = (YFCElement)classIter.next();
        if (classElem.getTagName().equals("ClassificationPurpose")) {
          purposeAttribute = classElem.getAttribute("AttributeName");
          break;
        }
      }
    }
    return purposeAttribute;
  }
  

  private boolean paintClassification(int i)
  {
    boolean RetVal = false;
    // Purpose codes are "RETRIEVAL" followed by the slot number, for example "RETRIEVAL3" for i =
    // 3.
    String attribute = getPurposeAttribute(new StringBuilder("RETRIEVAL").append(i).toString());
    if (attribute != null) {
      JLabel classificationLabel = new JLabel(getString(attribute));
      classificationLabel.putClientProperty("YFCClassificationAttribute", attribute);
      YCMInnerClassificationAttributes classificationProp = new YCMInnerClassificationAttributes(i, classificationLabel);
      

      boolean isClassificationAttrConfiguredForDefn = true;
      YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();
      JComponent classificationComp = classfactory.getClassificationDisplayComponent(isClassificationAttrConfiguredForDefn, classificationProp.associatedLabel, classificationProp.classificationAttributeXMLName, classificationProp.nameBinding, classificationProp.dataTypeBinding, classificationProp.listName, classificationProp.codeAttribute, classificationProp.descriptionAttribute, classificationProp.lookupSearchElement, "false", classificationProp.gridBagConstraints, "YCM00090");
      

      // Adds the label in column 0 with anchor 17 (GridBagConstraints.WEST), so it sits
      // left-aligned beside its lookup component.
      myForm.pnlClassification.add(classificationLabel, new GridBagConstraints(0, i - 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 5, 5, 5), 0, 0));
      myForm.pnlClassification.add(classificationComp, classificationProp.gridBagConstraints);
      RetVal = true;
    }
    
    return RetVal;
  }
}
