package jp.quadevex.metasearch.compass.gps;

import jp.quadevex.metasearch.compass.IndexFailedException;

import org.compass.core.CompassException;
import org.compass.gps.CompassGps;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * Holds a Compass GPS with its devices: the Spring context starts and stops it, and index() runs a
 * full index through every device.
 */
public class CompassGpsBean implements InitializingBean, DisposableBean {

	private CompassGps compassGps = null;

	public void setCompassGps(CompassGps compassGps) {
		this.compassGps = compassGps;
	}

	public void afterPropertiesSet() throws CompassException {
		compassGps.start();
	}

	public void destroy() throws CompassException {
		compassGps.stop();
	}

	public void index() throws IndexFailedException {
		try {
			compassGps.index();
		} catch (CompassException ce) {
			throw new IndexFailedException(ce);
		}
	}

}
