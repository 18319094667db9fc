package org.processmining.framework.abstractplugins;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.swing.filechooser.FileFilter;

import org.processmining.framework.plugin.PluginContext;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). An import plug-in: the host picks it by its file filter and hands it a file. */
public abstract class AbstractImportPlugin {

	protected abstract FileFilter getFileFilter();

	protected abstract Object importFromStream(PluginContext context, InputStream input, String filename,
			long fileSizeInBytes) throws Exception;

	public boolean accepts(File file) {
		return getFileFilter().accept(file);
	}

	public Object importFile(PluginContext context, File file) throws Exception {
		InputStream input = new FileInputStream(file);
		try {
			return importFromStream(context, input, file.getName(), file.length());
		} finally {
			input.close();
		}
	}
}
