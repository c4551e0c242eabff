/*
 * Extends the generic list screen for aisle user constraints so each row carries an
 * AisleDescription. The description is rebuilt over all rows of the form model after init and
 * after create, modify, save-as and doModify, and init then fires a UI change with code 1 on the
 * model. getEventHandlers binds the table click and the four buttons to the overriding methods
 * here, of which delete and the click only delegate.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;

public class WMSAisleUserConstraintListBehavior extends WMSGenericListBehavior {

    public void init(Object obj) {
        super.init(obj);
        setDescriptionForAisle();
        // Fires after the descriptions are built, so listeners see the rows with AisleDescription
        // set.
        YCPScreenUtils.fireUIChange(this, getForm().getModel(), 1);
    }

    public YFCBehavior.EventHandler[] getEventHandlers() {
        return new YFCBehavior.EventHandler[] {
                new YFCBehavior.EventHandler("tblGenericList", "tblGenericListMouseClicked", "mouse", "mouseClicked"),
                new YFCBehavior.EventHandler("btnCreateNew", "btnCreateNewActionPerformed", "action", "actionPerformed"),
                new YFCBehavior.EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed"),
                new YFCBehavior.EventHandler("btnSaveAs", "btnSaveAsActionPerformed", "action", "actionPerformed"),
                new YFCBehavior.EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed") };

    }

    public void btnCreateNewActionPerformed(ActionEvent ev) throws YFCException {
        super.btnCreateNewActionPerformed(ev);
        setDescriptionForAisle();
    }

    public void btnModifyActionPerformed(ActionEvent ev) throws YFCException {
        super.btnModifyActionPerformed(ev);
        setDescriptionForAisle();
    }

    public void btnSaveAsActionPerformed(ActionEvent ev) throws YFCException {
        super.btnSaveAsActionPerformed(ev);
        setDescriptionForAisle();
    }

    /**
     * Unlike the other buttons, delete does not rebuild descriptions afterward.
     */
    public void btnDeleteActionPerformed(ActionEvent ev) throws YFCException {
        super.btnDeleteActionPerformed(ev);
    }

    public void tblGenericListMouseClicked(MouseEvent ev) {
        super.tblGenericListMouseClicked(ev);
    }

    public void doModify() {
        super.doModify();
        setDescriptionForAisle();
    }

    // Builds AisleDescription as "number-suffix", or just the number when there is no suffix
    private void setDescriptionForAisle() {
        YFCElement eAisleUserConstraintList = getForm().getModel();
        // A void model or one with no children skips the loop, but setModel below still runs with
        // it.
        if ((!YFCObject.isVoid(eAisleUserConstraintList)) && (eAisleUserConstraintList.hasChildNodes())) {
            for (Iterator aisleIter = eAisleUserConstraintList.getChildren(); aisleIter.hasNext();) {
                YFCElement elemAisleUserCosntraint = (YFCElement) aisleIter.next();
                String sAisleNo = elemAisleUserCosntraint.getAttribute("AisleNumber");
                String sAisleSuffix = elemAisleUserCosntraint.getAttribute("AisleSuffix");
                if (!YFCObject.isVoid(sAisleSuffix))
                    elemAisleUserCosntraint.setAttribute("AisleDescription", sAisleNo + "-" + sAisleSuffix);
                else
                    elemAisleUserCosntraint.setAttribute("AisleDescription", sAisleNo);
            }
        }
        setModel(eAisleUserConstraintList);
    }

}
