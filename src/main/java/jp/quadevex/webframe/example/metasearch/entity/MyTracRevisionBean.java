package jp.quadevex.webframe.example.metasearch.entity;

import jp.quadevex.webframe.compass.entity.TracRevisionBean;

/**
 * Trac のリビジョンデータを保存する場合の、このアプリケーション固有の ValueObject
 */
public class MyTracRevisionBean extends TracRevisionBean {

}
