/*
 * Empty subclass of TracNodeChangeBean that adds no fields or behaviour.
 */
package jp.quadevex.metasearch.entity;

import jp.quadevex.metasearch.compass.entity.TracNodeChangeBean;

public class MyTracNodeChangeBean extends TracNodeChangeBean {

}
