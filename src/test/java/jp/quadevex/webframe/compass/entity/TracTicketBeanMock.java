/*
 * Empty subclass of TracTicketBean that inherits every member unchanged.
 */
package jp.quadevex.webframe.compass.entity;

public class TracTicketBeanMock extends TracTicketBean {
}
