package org.processmining.framework.util.ui.widgets;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionListener;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). A titled list panel. */
public class ProMList<T> extends JPanel {
	private static final long serialVersionUID = 1L;
	private final JList<T> list;

	public ProMList(String title, ListModel<T> model) {
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(title));
		list = new JList<T>(model);
		add(new JScrollPane(list), BorderLayout.CENTER);
	}

	public void setSelection(T value) {
		list.setSelectedValue(value, true);
	}

	public void setSelectionMode(int mode) {
		list.setSelectionMode(mode);
	}

	public void addListSelectionListener(ListSelectionListener listener) {
		list.addListSelectionListener(listener);
	}

	public List<T> getSelectedValuesList() {
		return list.getSelectedValuesList();
	}
}
