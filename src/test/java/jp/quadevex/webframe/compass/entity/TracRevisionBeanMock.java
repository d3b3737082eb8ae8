/*
 * Empty subclass of TracRevisionBean that inherits every member unchanged.
 */
package jp.quadevex.webframe.compass.entity;

public class TracRevisionBeanMock extends TracRevisionBean {
}
