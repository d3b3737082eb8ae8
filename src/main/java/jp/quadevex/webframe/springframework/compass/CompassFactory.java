/*
 * Builds a Compass from a configuration resource and can override its connection. Both setters
 * must be called before createCompass, which reparses the configuration on every call.
 */
package jp.quadevex.webframe.springframework.compass;

import org.compass.core.Compass;
import org.compass.core.CompassException;
import org.compass.core.config.CompassConfiguration;

/**
 * Compass の設定ファイル(クラスパス上のリソース)から Compass を作成するファクトリクラスです。
 * connection を指定した場合は、設定ファイルのインデックスの場所よりも優先されます。
 */
public class CompassFactory {

	private String configLocation;

	private String connection;

	public void setConfigLocation(String configLocation) {
		this.configLocation = configLocation;
	}

	public void setConnection(String connection) {
		this.connection = connection;
	}

	public Compass createCompass() throws CompassException {
		CompassConfiguration configuration = new CompassConfiguration().configure(configLocation);
		// A null connection keeps whatever the configuration file defines.
		if (connection != null) {
			configuration.setConnection(connection);
		}
		return configuration.buildCompass();
	}
}
