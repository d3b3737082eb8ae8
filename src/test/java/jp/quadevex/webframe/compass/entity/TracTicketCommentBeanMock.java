/*
 * Empty subclass of TracTicketCommentBean that inherits every member unchanged.
 */
package jp.quadevex.webframe.compass.entity;

public class TracTicketCommentBeanMock extends TracTicketCommentBean {
}
