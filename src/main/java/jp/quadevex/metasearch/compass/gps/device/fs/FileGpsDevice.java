/*
 * doIndex checks the directory and resolves the entity class by name once, then hands over to
 * indexDirectory. indexDirectory recurses into subfolders and creates one entity for each file
 * that matches. It fills the entity with loadFile, using the configured encoding and size limit,
 * and passes it to session.create. A missing directory, an unknown class or a failed instantiation
 * raises FileGpsDeviceException, which ends the walk.
 */
package jp.quadevex.metasearch.compass.gps.device.fs;

import java.io.File;

import jp.quadevex.metasearch.compass.entity.TextFileSearchable;

import org.compass.core.CompassSession;
import org.compass.gps.CompassGpsException;
import org.compass.gps.device.AbstractGpsDevice;

/**
 * A Compass GPS device that walks a folder: each file whose name ends with the suffix is loaded
 * into a new instance of the entity class and saved in the index.
 */
public class FileGpsDevice extends AbstractGpsDevice {

	private File directory;
	private String entityClassName;
	private String encoding = "UTF-8";
	/**
	 * Passed unchanged to loadFile on every entity.
	 */
	private int maxSize = 65536;
	/**
	 * Compared with endsWith, so the match is case-sensitive. For example, ".txt" skips "a.TXT".
	 */
	private String suffix = "";

	public void setDirectory(File directory) {
		this.directory = directory;
	}

	public void setEntityClassName(String entityClassName) {
		this.entityClassName = entityClassName;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	protected void doIndex(CompassSession session) throws CompassGpsException {
		if (directory == null || !directory.isDirectory()) {
			throw new FileGpsDeviceException(buildMessage("Directory not found: " + directory));
		}
		Class entityClass;
		try {
			// Resolved once here rather than per file, so a single Class object serves the whole
			// tree.
			entityClass = Class.forName(entityClassName);
		} catch (ClassNotFoundException e) {
			throw new FileGpsDeviceException(buildMessage("Entity class not found: " + entityClassName), e);
		}
		indexDirectory(session, directory, entityClass);
	}

	protected void indexDirectory(CompassSession session, File dir, Class entityClass) throws CompassGpsException {
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				indexDirectory(session, files[i], entityClass);
			} else if (files[i].getName().endsWith(suffix)) {
				TextFileSearchable entity;
				try {
					// The cast is inside the try as well. A class that does not implement
					// TextFileSearchable, or that cannot be instantiated, is therefore reported
					// through the same FileGpsDeviceException.
					entity = (TextFileSearchable) entityClass.newInstance();
				} catch (Exception e) {
					throw new FileGpsDeviceException(buildMessage("Cannot instantiate " + entityClassName), e);
				}
				entity.loadFile(files[i], encoding, maxSize);
				session.create(entity);
			}
		}
	}

}
