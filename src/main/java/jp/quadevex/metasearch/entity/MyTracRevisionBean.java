/*
 * Empty subclass of TracRevisionBean that adds no fields or behaviour.
 */
package jp.quadevex.metasearch.entity;

import jp.quadevex.metasearch.compass.entity.TracRevisionBean;

public class MyTracRevisionBean extends TracRevisionBean {

}
