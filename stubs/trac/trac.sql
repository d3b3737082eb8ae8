-- Stand-in for a Trac site's database: the part of Trac's tables that ibatis/trac.xml reads,
-- with a few rows. Loaded into its own H2 in-memory database (setting trac.jdbc.url).
CREATE TABLE IF NOT EXISTS wiki (name VARCHAR(255), version INT, time INT, author VARCHAR(255), text CLOB, PRIMARY KEY (name, version));
CREATE TABLE IF NOT EXISTS ticket (id INT PRIMARY KEY, time INT, reporter VARCHAR(255), summary VARCHAR(255), description CLOB);
CREATE TABLE IF NOT EXISTS ticket_change (ticket INT, time INT, author VARCHAR(255), field VARCHAR(255), oldvalue VARCHAR(255), newvalue CLOB, PRIMARY KEY (ticket, time, field));
CREATE TABLE IF NOT EXISTS revision (rev VARCHAR(20) PRIMARY KEY, time INT, author VARCHAR(255), message CLOB);
CREATE TABLE IF NOT EXISTS node_change (rev VARCHAR(20), path VARCHAR(255), node_type CHAR(1), change_type CHAR(1), PRIMARY KEY (rev, path, change_type));

MERGE INTO wiki KEY (name, version) VALUES ('WikiStart', 1, 1190000000, 'admin', 'Welcome to Trac.');
MERGE INTO wiki KEY (name, version) VALUES ('WikiStart', 2, 1190100000, 'admin', 'Welcome to the development site of the metasearch server. See the roadmap for releases.');
MERGE INTO wiki KEY (name, version) VALUES ('検索エンジン', 1, 1190200000, 'tanaka', '検索エンジンはインデックスを作成して全文検索を行います。');
MERGE INTO ticket KEY (id) VALUES (1, 1190300000, 'smith', 'Search results show a wrong page count', 'The page count of the results is one too high when the hits fill the last page.');
MERGE INTO ticket KEY (id) VALUES (2, 1190400000, 'suzuki', '日本語の検索ができない', '日本語のキーワードで検索すると結果が表示されません。');
MERGE INTO ticket_change KEY (ticket, time, field) VALUES (1, 1190310000, 'jones', 'comment', '1', 'Confirmed: the paging code rounds up twice.');
MERGE INTO ticket_change KEY (ticket, time, field) VALUES (2, 1190410000, 'tanaka', 'comment', '1', 'アナライザーを変更して修正しました。');
MERGE INTO revision KEY (rev) VALUES ('1', 1190500000, 'smith', 'Initial import of the metasearch server.');
MERGE INTO revision KEY (rev) VALUES ('2', 1190600000, 'tanaka', 'インデックス作成ジョブを追加。');
MERGE INTO node_change KEY (rev, path, change_type) VALUES ('1', 'trunk/README', 'F', 'A');
MERGE INTO node_change KEY (rev, path, change_type) VALUES ('2', 'trunk/src/IndexJob.java', 'F', 'A');
