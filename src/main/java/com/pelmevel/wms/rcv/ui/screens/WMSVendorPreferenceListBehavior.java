/*
 * Backs a generic list screen of receiving preferences: it binds the list's table and buttons to
 * handler methods and opens the detail screen for a chosen row. loadDetailScreen reuses an open
 * detail form found under the detail screen id followed by the row's ReceivingPreferenceKey.
 * Otherwise it builds a new form, shows it, and has a background task set that key on the Swing
 * event thread.
 */
package com.pelmevel.wms.rcv.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import javax.swing.SwingUtilities;

public class WMSVendorPreferenceListBehavior extends WMSGenericListBehavior {
	
	public WMSVendorPreferenceListBehavior() {
		super();
	}
	
	/** 
	 * Returns array of event handlers for this screen
	 * @return Array of Event Handlers
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {
		// Binds each named component to the handler method beside it, for the listener type and
		// event method given.
		return new YFCBehavior.EventHandler[] {
			    new YFCBehavior.EventHandler ("tblGenericList","tblGenericListMouseClicked","mouse","mouseClicked"),
			    new YFCBehavior.EventHandler ("btnCreateNew","btnCreateNewActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler ("btnModify","btnModifyActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler ("btnSaveAs","btnSaveAsActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler ("btnDelete","btnDeleteActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler ("btnDefault","btnDefaultActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler ("btnHierarchy","btnHierarchyActionPerformed","action","actionPerformed"),
			
	new YFCBehavior.EventHandler ("btnAddToRelationship","btnAddToRelationshipActionPerformed","action","actionPerformed", true),
			
				// Functionality specific Event Handlers
				new YFCBehavior.EventHandler ("btnSave","btnSaveActionPerformed","action","actionPerformed", true)	
			};		
	}

	public void loadDetailScreen(YFCElement selectedElement) {
		// unique key of the vendor preference detail screen
		final String newUniqueKey = "YWMC041";
		// The lookup key joins the screen id and the row key, e.g. YWMC041 and key K give
		// YWMC041K, so clicking the same row again finds the form opened by the first click.
		YFCPanel newPanel = null, existingForm = getForm().getFrame().getForm(newUniqueKey + selectedElement.getAttribute("ReceivingPreferenceKey"));
		if (existingForm == null) {
			newPanel = newForm(newUniqueKey, selectedElement);
			final YFCPanel curPanel = newPanel;
			// The unique key is assigned from a background task, so until it runs, a lookup for
			// this row does not find the new form.
			getForm().getFrame().runInBackground(new Runnable() {
				public void run() {
					setUniqueKey(newUniqueKey + selectedElement.getAttribute("ReceivingPreferenceKey"), curPanel);
				}
			});
		}
		else
		{
			newPanel = existingForm;
		}
		getForm().getFrame().showForm(newPanel);
	}
	
	/**
	 * Runs newPanel.setUniqueKey on the Swing event thread and blocks until it returns; a
	 * YFCException is rethrown as is, and any other failure, such as interruption or an error
	 * inside the task, is wrapped in a new YFCException.
	 */
	public void setUniqueKey(final String uniqueKey, final YFCPanel newPanel) {
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					newPanel.setUniqueKey(uniqueKey);
				}
			});
		} catch (YFCException yex) {
			throw yex;
		} catch (Exception ex) {
			throw new YFCException(ex);
		}
	}
	
}
