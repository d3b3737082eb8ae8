/*
 * Empty subclass of PukiWikiBean that inherits every member unchanged.
 */
package jp.quadevex.webframe.compass.entity;

public class PukiWikiBeanMock extends PukiWikiBean {
}
