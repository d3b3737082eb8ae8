/*
 * Empty subclass of TracWikiBean that inherits every member unchanged.
 */
package jp.quadevex.webframe.compass.entity;

public class TracWikiBeanMock extends TracWikiBean {
}
