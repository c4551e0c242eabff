// Stand-in for the configurator platform's wizard form (com.pelmevel.ycp.ui.screens.forms): the pages of the
// screen's wizard, one shown at a time (its behaviour YCPGenericWizardBehavior makes them), above Back, Next and
// Finish. A page is a card (a screen of its own on the wizard's model) or a question whose answers are radio
// buttons bound to the model.
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class YCPGenericWizard extends YFCPanel {
	public JPanel pnlPages;
	public JButton btnBack;
	public JButton btnNext;
	public JButton btnFinish;

	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		pnlPages = new JPanel(new CardLayout());
		pnlPages.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(pnlPages, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnBack = new JButton(getString("Back"));
		btnNext = new JButton(getString("Next"));
		btnFinish = new JButton(getString("Finish"));
		for (JButton b : new JButton[] { btnBack, btnNext, btnFinish }) {
			b.setName(b == btnBack ? "btnBack" : b == btnNext ? "btnNext" : "btnFinish");
			buttons.add(b);
		}
		add(buttons, BorderLayout.SOUTH);
	}

	/** Adds a page under the name (a card's form, or the question page made of the page element). */
	public void addPage(String name, Component page) {
		page.setName(name);
		pnlPages.add(page, name);
	}

	/** A question page: the question's text and a radio button per <Answer Value Text/>, bound to its attribute. */
	public JPanel createQuestion(YFCElement page, String root) {
		JPanel p = new JPanel(new BorderLayout());
		JTextArea question = new JTextArea(getString(page.getAttribute("Question")), 3, 40);
		question.setLineWrap(true);
		question.setWrapStyleWord(true);
		question.setEditable(false);
		question.setBackground((Color) UIManager.getDefaults().get("Label.background"));
		p.add(question, BorderLayout.NORTH);
		JPanel answers = new JPanel(new GridLayout(0, 1));
		String attr = page.getAttribute("Attribute");
		String path = "xml:/" + root + (attr.indexOf('@') > 0 ? "/" + attr : "@" + attr);
		for (Iterator it = page.getChildren(); it.hasNext();) {
			YFCElement a = (YFCElement) it.next();
			JRadioButton r = new JRadioButton(getString(a.getAttribute("Text")));
			r.setName(path);
			r.putClientProperty("YFCXMLBinding.radioGroup", attr);
			r.putClientProperty("YFCXMLBinding.radioValue", a.getAttribute("Value"));
			answers.add(r);
		}
		p.add(answers, BorderLayout.CENTER);
		return p;
	}

	public void showPage(String name) {
		((CardLayout) pnlPages.getLayout()).show(pnlPages, name);
	}
}
