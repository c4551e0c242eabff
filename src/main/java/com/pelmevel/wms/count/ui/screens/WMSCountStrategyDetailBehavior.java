/*
 * Drives the count strategy detail screen. On init it keeps the model's MasterData and a pruned
 * deep copy holding only task types whose Count child marks IsGranularityVariance true.
 * setDefaults hides the granularity and task type widgets, loads the count, recount and variance
 * transactions into MasterData, and adds up to three classification rows. Choosing a transaction
 * restores the kept MasterData, decides which widgets show, derives a granularity and filters or
 * reloads task types. beforeSaveActions fills an empty TaskGranularity from that derived value and
 * drops the TaskType child before saving.
 */
package com.pelmevel.wms.count.ui.screens;

import com.pelmevel.wms.count.ui.screens.forms.WMSCountStrategyDetail;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class WMSCountStrategyDetailBehavior
        extends WMSDetailsBehavior {
    /**
     * Set in setDefaults and again in paintClassification; both combo handlers dereference it, so
     * they depend on one of those having run first.
     */
    public WMSCountStrategyDetail myForm;
    /**
     * MasterData element captured in updateTaskTypeMasterData; both combo handlers import it back
     * into the model to undo task type removals made on an earlier selection.
     */
    YFCElement masterData = null;
    /**
     * Deep copy of masterData pruned to variance task types; getData rebuilds it when it is still
     * null.
     */
    YFCElement cloneMasterData = null;
    /**
     * Derived by cmbTranIdActionPerformed: VARIANCE for CREATE_VARIANCE_TASKS_79, REQUEST for the
     * count and recount transactions; it stays null until one of those is chosen, and other
     * transactions leave it unchanged.
     */
    String sTaskGranularity = null;
    /**
     * Gate for cmbTaskGranularityActionPerformed; beforeSaveActions clears it when it writes the
     * derived granularity, which turns that handler into a no-op.
     */
    boolean invokeCmbTaskGran = true;


    @Override
    public void init(Object obj) {
        super.init(obj);
        YFCElement modelElem = getDetailModelElement();

        updateTaskTypeMasterData(modelElem);
    }

    /**
     * Removes from the copy each task type that has a Count child whose IsGranularityVariance is
     * empty or false. Task types without a Count child are kept. For example, Count
     * IsGranularityVariance="N" is removed, while "Y" and a missing Count are both kept.
     */
    private void updateTaskTypeMasterData(YFCElement modelElem) {
        masterData = modelElem.getChildElement("MasterData");
        // The deep clone lets pruning leave masterData, and the model it belongs to, untouched.
        cloneMasterData = (YFCElement) masterData.cloneNode(true);
        Iterator iter = cloneMasterData.getChildElement("TaskTypes").getChildren();

        while (iter.hasNext()) {
            YFCElement eTaskType = (YFCElement) iter.next();
            if ((!YFCObject.isVoid(eTaskType.getChildElement("Count"))) && ((YFCObject.isVoid(eTaskType.getChildElement("Count").getAttribute("IsGranularityVariance"))) || (!eTaskType.getChildElement("Count").getBooleanAttribute("IsGranularityVariance"))))
                cloneMasterData.getChildElement("TaskTypes").removeChild(eTaskType);
        } //while end here, all the records with IsGranularityVariance="Y" will be remained in cloneMasterData.
    } //METHOD ENDS

    /**
     * Covers the case where init produced no pruned copy, using the model document's root element
     * in place of the detail model element.
     */
    public void getData() {
        super.getData();

        if (YFCObject.isNull(cloneMasterData)) {
            YFCElement modelElem = getDetailModelDocument().getDocumentElement();
            updateTaskTypeMasterData(modelElem);
        }
    }

    /**
     * Widgets stay hidden until a transaction is picked; cmbTranIdActionPerformed decides what to
     * show.
     */
    public void setDefaults() {
        myForm = ((WMSCountStrategyDetail) getForm());
        YFCElement modelElem = getDetailModelDocument().getDocumentElement();

        myForm.lblTaskGranularity.setVisible(false);
        myForm.cmbTaskGranularity.setVisible(false);

        myForm.lblTaskType.setVisible(false);
        myForm.lkpTaskType.setVisible(false);
        // Three list calls fill MasterData/Transactions, which supplies the transaction combo's
        // choices.
        setMasterDataForTransactionId(modelElem); // populate all master data

        // Must run after myForm is set, because paintClassification adds widgets to
        // myForm.pnlClassification.
        initClassifications();


    }

    /**
     * With no granularity picked, for example after choosing CREATE_COUNT_TASKS_79, the attribute
     * is saved as REQUEST taken from sTaskGranularity.
     */
    public void beforeSaveActions(YFCElement modelElem)
    {
        // when task granularity is empty, use the value derived from the transaction id
        // and keep cmbTaskGranularity's handler from running

        if(YFCObject.isVoid(modelElem.getAttribute("TaskGranularity")))
        {
            // Cleared before the attribute is set, so a granularity combo refreshed from the model
            // does not rerun its handler and reset master data.
            invokeCmbTaskGran = false;
            modelElem.setAttribute("TaskGranularity",sTaskGranularity);
        }



        // the TaskType child element is removed before saving the data.

        if(modelElem.getChildElement("TaskType")!= null && modelElem.getChildElement("TaskType") != null)
        {
            // Only the TaskType attribute is kept; the child element that carried TaskTypeName for
            // the lookup is dropped from the saved data.
            modelElem.removeChild(modelElem.getChildElement("TaskType"));
        }
    }

    /**
     * The empty Categories element is the list the classification widgets bind to through listName
     * xml:/CountStrategy/MasterData/Categories@Category.
     */
    private void initClassifications() {
        YFCElement cMasterElem = detailsElement.getChildElement("MasterData");
        cMasterElem.createChild("Categories");

        // Populate ClassificationPurpose1
        paintClassification(1);
        // Populate ClassificationPurpose2
        paintClassification(2);
        // Populate ClassificationPurpose3
        paintClassification(3);
    }
    /**
     * Each entry pairs a widget name with a handler method name; the two combo entries name the
     * public methods defined below.
     */
    public EventHandler[] getEventHandlers() {
        return new EventHandler[]{new EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true),
                new EventHandler("cmbTranId", "cmbTranIdActionPerformed", "action", "actionPerformed"),
                new EventHandler("cmbTaskGranularity", "cmbTaskGranularityActionPerformed", "action", "actionPerformed")};



    }



    /**
     * Does nothing once beforeSaveActions has cleared invokeCmbTaskGran.
     */
    public void cmbTaskGranularityActionPerformed(ActionEvent ev) {
        if(invokeCmbTaskGran)  {
        JComboBox cmbBox = (JComboBox) ev.getSource();
        // Combo items are YFCElement entries; CommonCodeKey holds the granularity code, and an
        // empty key means no granularity.
        YFCElement selectedElement = (YFCElement) cmbBox.getSelectedItem();
        String value = selectedElement.getAttribute("CommonCodeKey");
        YFCElement rootElem = getDetailModelElement();
        //To reset back to all task types as the combination items are removed from the combo box.
        if(!YFCObject.isVoid(masterData))
        {
            // Swapping in the kept MasterData restores task types that an earlier variance
            // selection removed.
            rootElem.removeChild(rootElem.getChildElement("MasterData"));
            rootElem.importNode(masterData);
        }

        // A chosen code shows both rows; an empty code hides both, including this combo itself.
        if (!YFCObject.isVoid(value)) {
            myForm.lblTaskGranularity.setVisible(true);
            myForm.cmbTaskGranularity.setVisible(true);

            myForm.lblTaskType.setVisible(true);
            myForm.lkpTaskType.setVisible(true);


        } else{
            myForm.lblTaskGranularity.setVisible(false);
            myForm.cmbTaskGranularity.setVisible(false);

            myForm.lblTaskType.setVisible(false);
            myForm.lkpTaskType.setVisible(false);
        }

        // Rebinds the form to the changed model so the restored master data and values reach the
        // widgets.
        setModel(rootElem);
        }
    }

    /**
     * Restores the full master data, then handles three cases. No transaction hides both rows and
     * clears the granularity. Count, recount or variance derives the granularity and shows only
     * the task type. Any other transaction with no granularity set shows the mandatory granularity
     * combo. It then filters or reloads task types for the chosen transaction.
     */
    public void cmbTranIdActionPerformed(ActionEvent ev) {
        JComboBox cmbBox = (JComboBox) ev.getSource();
        YFCElement selectedElement = (YFCElement) cmbBox.getSelectedItem();
        String value = selectedElement.getAttribute("BaseTransactionKey");
        YFCElement rootElem = getDetailModelElement();
        //To reset back to all task types as the combination items are removed from the combo box.
        if(!YFCObject.isVoid(masterData))
        {
            rootElem.removeChild(rootElem.getChildElement("MasterData"));
            rootElem.importNode(masterData);
        }

        //if transaction is none, then donot display TaskGranularity
        if (YFCObject.isVoid(value))
        {
            // Mandatory is switched off along with hiding, so a hidden empty combo does not block
            // saving.
            myForm.lblTaskGranularity.setVisible(false);
            myForm.cmbTaskGranularity.setVisible(false);
            myForm.cmbTaskGranularity.putClientProperty("YFCXMLBinding.isMandatory", "false");
            myForm.lblTaskType.setVisible(false);
            myForm.lkpTaskType.setVisible(false);

            // With no transaction the granularity is blanked, so nothing stale is saved.
            rootElem.setAttribute("TaskGranularity", "");

        }
        // When Transaction ID is Create Count Tasks/Create Variance Task/Create Recount Tasks
        else if(YFCObject.equals(value,"CREATE_VARIANCE_TASKS_79") || YFCObject.equals(value,"CREATE_COUNT_TASKS_79")|| YFCObject.equals(value,"CREATE_RECOUNT_TASKS_79"))
        {
            // The granularity follows from the transaction here, so the combo is hidden and
            // sTaskGranularity is filled in at save.
            if(YFCObject.equals(value,"CREATE_VARIANCE_TASKS_79")){
                sTaskGranularity = "VARIANCE";
            }else if(YFCObject.equals(value,"CREATE_COUNT_TASKS_79") || YFCObject.equals(value,"CREATE_RECOUNT_TASKS_79")){
                sTaskGranularity = "REQUEST";
            }
            rootElem.setAttribute("TaskGranularity", "");
            //TaskGranularity combo will be hidden
            myForm.lblTaskGranularity.setVisible(false);
            myForm.cmbTaskGranularity.setVisible(false);
            myForm.cmbTaskGranularity.putClientProperty("YFCXMLBinding.isMandatory", "false");
            //TaskType is editable field
            myForm.lblTaskType.setVisible(true);
            myForm.lkpTaskType.setVisible(true);

        }
        else if(YFCObject.isVoid(getDetailModelElement().getAttribute("TaskGranularity")))
        {
            myForm.lblTaskGranularity.setVisible(true);
            myForm.cmbTaskGranularity.setVisible(true);
            myForm.cmbTaskGranularity.putClientProperty("YFCXMLBinding.isMandatory", "true");
            //TaskType will be hidden.
            myForm.lblTaskType.setVisible(false);
            myForm.lkpTaskType.setVisible(false);
        }

        if (!YFCObject.isVoid(value)) {
            // For an existing count strategy, the stored transaction id and task type are compared with
            // the current values; when they differ, the task type details are cleared so that the
            // task types are loaded again.

            if (!(YFCObject.isVoid(rootElem.getAttribute("CountStrategyKey")))) {
                // Only saved strategies (non-empty CountStrategyKey) fetch their stored record to
                // compare against.
                YFCDocument inDoc = YFCDocument.createDocument("CountStrategy");
                inDoc.getDocumentElement().setAttribute("OrganizationCode", rootElem.getAttribute("OrganizationCode"));
                inDoc.getDocumentElement().setAttribute("CountStrategyKey", rootElem.getAttribute("CountStrategyKey"));
                YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/CountStrategy/list", "", inDoc);

                // Reads the first CountStrategy in the list response as the stored record.
                String sTranId = outDoc.getDocumentElement().getChildElement("CountStrategy").getAttribute("TransactionId");
                String sTaskType = outDoc.getDocumentElement().getChildElement("CountStrategy").getAttribute("TaskType");
                // If either value differs from storage, the selected task type and its name are
                // blanked. For example, a strategy stored with CREATE_COUNT_TASKS_79 and now
                // switched to variance loses its task type.
                if(!YFCObject.equals(rootElem.getAttribute("TransactionId"), sTranId) || !YFCObject.equals(rootElem.getAttribute("TaskType"), sTaskType)){
                    YFCElement eTaskType = rootElem.getChildElement("TaskType");
                    rootElem.setAttribute("TaskType", "");
                    eTaskType.setAttribute("TaskTypeName", "");
                }
                // For variance tasks only the task types with the variance flag set are kept;
                // otherwise the task types of the organization and activity group are loaded.
                if (YFCObject.equals(value,"CREATE_VARIANCE_TASKS_79")  || YFCObject.equals("VARIANCE",rootElem.getAttribute("TaskGranularity")))
                {
                    // Unlike updateTaskTypeMasterData, this loop removes only task types whose
                    // flag is explicitly "N"; a missing flag or missing Count keeps the entry.
                    YFCElement eMasterTaskTypes=rootElem.getChildElement("MasterData").getChildElement("TaskTypes");
                    Iterator i=eMasterTaskTypes.getChildren();
                    while(i.hasNext())
                    {
                        YFCElement eMasterTaskType=(YFCElement)i.next();
                        if((!YFCObject.isVoid(eMasterTaskType.getChildElement("Count"))) && ((!YFCObject.isVoid(eMasterTaskType.getChildElement("Count").getAttribute("IsGranularityVariance")))) && YFCObject.equals(eMasterTaskType.getChildElement("Count").getAttribute("IsGranularityVariance"),"N"))
                            eMasterTaskTypes.removeChild(eMasterTaskType);
                    } //while end here, all the records we dont want will be removed from masterData.
                }
                else //fill up TaskType details
                {
                    // For other transactions the task type list is replaced with every task type
                    // for the strategy's OrganizationCode and ActivityGroupId.
                    inDoc = YFCDocument.createDocument("TaskType");
                    inDoc.getDocumentElement().setAttribute("OrganizationCode", rootElem.getAttribute("OrganizationCode"));
                    inDoc.getDocumentElement().setAttribute("ActivityGroupId", rootElem.getAttribute("ActivityGroupId"));
                    outDoc = getForm().getFrame().post("/yantra/entities/TaskType/list", "", inDoc);//List contains task types for given Organization and ActivityGroup.
                    rootElem.getChildElement("MasterData").removeChild(rootElem.getChildElement("MasterData").getChildElement("TaskTypes"));
                    rootElem.getChildElement("MasterData").importNode(outDoc.getDocumentElement()); //TaskTypeList needs to be renamed to TaskTypes.
                    // The list response root is TaskTypeList, but the lookup's listName expects
                    // MasterData/TaskTypes.
                    rootElem.getChildElement("MasterData").renameChildElement(rootElem.getChildElement("MasterData").getChildElement("TaskTypeList"),"TaskTypes");

                }
            }
            else
            {
                // A new strategy always starts with no task type, whatever transaction is chosen.
                rootElem.setAttribute("TaskType", "");
                if (YFCObject.equals(value,"CREATE_VARIANCE_TASKS_79")  || YFCObject.equals("VARIANCE",rootElem.getAttribute("TaskGranularity")))
                {
                    YFCElement eMasterTaskTypes=rootElem.getChildElement("MasterData").getChildElement("TaskTypes");
                    Iterator i=eMasterTaskTypes.getChildren();
                    while(i.hasNext())
                    {
                        YFCElement eMasterTaskType=(YFCElement)i.next();
                        if((!YFCObject.isVoid(eMasterTaskType.getChildElement("Count"))) && ((!YFCObject.isVoid(eMasterTaskType.getChildElement("Count").getAttribute("IsGranularityVariance")))) && YFCObject.equals(eMasterTaskType.getChildElement("Count").getAttribute("IsGranularityVariance"),"N"))
                            eMasterTaskTypes.removeChild(eMasterTaskType);
                    }
                }
            }

            // Binds the task type lookup to whatever TaskTypes list the steps above left in
            // MasterData.
            myForm.lkpTaskType.putClientProperty("YFCXMLBinding.codeAttribute", "TaskType");
            myForm.lkpTaskType.putClientProperty("YFCXMLBinding.descriptionAttribute", "TaskTypeName");
            myForm.lkpTaskType.putClientProperty("YFCXMLBinding.listName",
                    "xml:/CountStrategy/MasterData/TaskTypes@TaskType");
        }

        // Pushes visibility-independent changes (granularity, task type, master data) back into
        // the bound widgets.
        setModel(rootElem);
    }

    // Loads the count related transactions into the master data.
    private void setMasterDataForTransactionId(YFCElement modelElem) {

        // Call order sets the order of transactions in the combo: count, recount, then variance.
        updateMasterData(modelElem, "CREATE_COUNT_TASKS_79");
        updateMasterData(modelElem, "CREATE_RECOUNT_TASKS_79");
        updateMasterData(modelElem, "CREATE_VARIANCE_TASKS_79");
    }

    /**
     * Lists transactions whose BaseTransactionKey matches and appends every child of the response
     * to MasterData/Transactions.
     */
    private void updateMasterData(YFCElement modelElem, String sBaseTranKey) {
        YFCDocument inDoc = YFCDocument.createDocument("Transaction");
        inDoc.getDocumentElement().setAttribute("BaseTransactionKey", sBaseTranKey);
        YFCElement masterElemTran =  modelElem.getChildElement("MasterData").getChildElement("Transactions", true);
        YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/Transaction/list", "", inDoc);
        YFCElement eTransaction=outDoc.getDocumentElement();

        Iterator i = eTransaction.getChildren();
        while(i.hasNext())
        {
            YFCElement eTran = (YFCElement) i.next();
            masterElemTran.importNode(eTran);
        }
    }

    // ****************** Code for getting classification data.*******************
    private String getAttribute(String classificationTagName) {

        // For input "ItemClassification2", reads
        // MasterData/ItemClassification2s/ClassificationPurpose and returns its AttributeName, or
        // null when the ClassificationPurpose child is absent.
        YFCElement cPurposeElem = detailsElement.getChildElement("MasterData");



        cPurposeElem = cPurposeElem.getChildElement(classificationTagName + "s");

        cPurposeElem = cPurposeElem.getChildElement("ClassificationPurpose");

        if (cPurposeElem != null)
            return cPurposeElem.getAttribute("AttributeName");

        return null;
    }

    /**
     * Populates ItemClasification fields with
     * label and user input widget (LookUp/Bounded/Free-text).
     *
     * @param classificationPurposeNum
     */
    private void paintClassification(int classificationPurposeNum) {
        // Classification purpose.
        String attribute = (getAttribute("ItemClassification" + classificationPurposeNum));

        // With no configured attribute no row is added, but other rows keep their fixed positions;
        // if purpose 2 is absent, grid row 1 stays empty.
        if (attribute != null) {
            JLabel classificationLabel = new JLabel(getString(attribute));

            // Must be set before the helper is built, because initSearchAttributes reads this
            // property back as the attribute name.
            classificationLabel.putClientProperty("YFCClassificationAttribute", attribute);
            // Classification related info.



            YCMInnerClassificationAttributes classificationProp = new YCMInnerClassificationAttributes(
                    classificationPurposeNum, classificationLabel);

            // Prepares classification display widget(Combo/Text/Self).
            boolean isClassificationAttrConfiguredForDefn = true;
            // The factory picks the input widget type from the supplied bindings and search
            // element.
            YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();
            JComponent classificationComp = classfactory.getClassificationDisplayComponent(
                    isClassificationAttrConfiguredForDefn,
                    classificationProp.associatedLabel,
                    classificationProp.classificationAttributeXMLName,
                    classificationProp.nameBinding,
                    classificationProp.dataTypeBinding,
                    classificationProp.listName,
                    classificationProp.codeAttribute,
                    classificationProp.descriptionAttribute,
                    classificationProp.lookupSearchElement,
                    "false",//hideCommonCodeLookupLink,
                    classificationProp.gridBagConstraints);

            // Reassigned here as well, so each painted row uses the current form.
            myForm = (WMSCountStrategyDetail) getForm();

            // Label Name
            myForm.pnlClassification.add(classificationLabel, new GridBagConstraints(0	, classificationPurposeNum - 1	, 1	, 1
                    , 0.0	, 0.0	, GridBagConstraints.WEST
                    , GridBagConstraints.NONE, new Insets(5, 5, 0, 0)	, 0	, 0));
            // Classification Value
            myForm.pnlClassification.add(classificationComp, classificationProp.gridBagConstraints);

        }
    }

    /***
     * Helper class to hold classification info.
     *
     */
    public class YCMInnerClassificationAttributes {
        /**
         * Purpose number 1 to 3; it sets the binding suffix and the grid row.
         */
        private int lkpNum;
        private JLabel associatedLabel;
        private String classificationAttributeXMLName;
        /**
         * The suffix is appended in the constructor; purpose 2 binds to
         * xml:/CountStrategy@TaskTypeItemClassification2.
         */
        private String nameBinding = "xml:/CountStrategy@TaskTypeItemClassification";
        private String dataTypeBinding = "Text-40";
        private String listName = "xml:/CountStrategy/MasterData/Categories@Category";
        private String codeAttribute = "CategoryID";
        private String descriptionAttribute = "CategoryID";
        /**
         * Search element for the lookup; initSearchAttributes adds StaticAttributes holding the
         * calling organization and the attribute name.
         */
        private YFCElement lookupSearchElement = YFCDocument
                .createDocument("SearchElement").getDocumentElement();
        private GridBagConstraints gridBagConstraints;

        /**
         * lkpNum must be assigned before initSearchAttributes, because getGridBagConstraints
         * derives the row from it.
         */
        public YCMInnerClassificationAttributes(int classificationAttributeNum
                , JLabel lblClassification) {

            associatedLabel = lblClassification;
            lkpNum = classificationAttributeNum;

            // Set binding for each classification info.
            nameBinding += lkpNum;

            // init other info.
            initSearchAttributes();
        }

        private void initSearchAttributes() {
            classificationAttributeXMLName = (String) associatedLabel.getClientProperty("YFCClassificationAttribute");
            YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
            // The calling organization comes from the detail model's EnterpriseKey.
            tElm.setAttribute("CallingOrganizationCode", getDetailModelElement()
                    .getAttribute("EnterpriseKey"));

            tElm.setAttribute("AttributeName", classificationAttributeXMLName);
            gridBagConstraints = getGridBagConstraints();
        }

        /**
         * Places the value in column 1, stretched horizontally. Purpose 3 goes on row 2 with a
         * bottom inset of 5; purposes 1 and 2 have a bottom inset of 0.
         */
        private GridBagConstraints getGridBagConstraints() {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = lkpNum - 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.weightx = 1.0D;

            int bottomInset = (lkpNum == 3) ? 5 : 0;

            gridBagConstraints.insets = new Insets(5, 5, bottomInset, 5);
            return gridBagConstraints;
        }
    }
}
