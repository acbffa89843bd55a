-- PointDB.db：笔画类型库、汉字及其参考笔画。构建时由 sqlite3 生成 assets/PointDB.db
create table characters(id integer primary key autoincrement,chinese text,pinyin text);
create table points(id integer,pointX integer,pointY integer,strokeid integer,startEnd integer,startendX integer,startendY integer);
create table input_points(id integer,pointX integer,pointY integer,strokeid integer,startEnd integer,startendX integer,startendY integer);
create table s_character(id integer primary key autoincrement,chinese text,pinyin text,pointsString text);
create table s_char_stroke(id integer,strokeid integer,minX real,minY real,maxX real,maxY real,strokenum integer,strokecount integer);
create table s_stroke(strokeid integer primary key autoincrement,minX real,minY real,maxX real,maxY real);
create table s_angle(id integer primary key autoincrement,strokeid integer,pointX real,pointY real,angle real,angleTag integer);
create table s_line(strokeid integer,pointcount integer,angle real,angleTag integer);
create table u_stroke(id integer primary key autoincrement,strokeid integer,minX real,minY real,maxX real,maxY real,name txt);
create table u_angle(id integer primary key autoincrement,strokeid integer,pointX real,pointY real,angle real,angleTag integer);
create table u_line(strokeid integer,pointcount integer,angle real,angleTag integer);
create table u_char_stroke(id integer,strokeid integer,minX real,minY real,maxX real,maxY real,strokenum integer,strokecount integer);

-- 笔画类型：每段方向的角度（屏幕坐标，y向下：0横向右，90竖向下，135撇，45点/捺，-45提）
-- 1 横
insert into s_stroke(strokeid) values(1);
insert into s_line(strokeid,angle,angleTag) values(1,0,0);
-- 2 竖
insert into s_stroke(strokeid) values(2);
insert into s_line(strokeid,angle,angleTag) values(2,90,0);
-- 3 撇
insert into s_stroke(strokeid) values(3);
insert into s_line(strokeid,angle,angleTag) values(3,135,0);
-- 4 点、捺
insert into s_stroke(strokeid) values(4);
insert into s_line(strokeid,angle,angleTag) values(4,45,0);
-- 5 提
insert into s_stroke(strokeid) values(5);
insert into s_line(strokeid,angle,angleTag) values(5,-45,0);
-- 6 横折
insert into s_stroke(strokeid) values(6);
insert into s_line(strokeid,angle,angleTag) values(6,0,0);
insert into s_line(strokeid,angle,angleTag) values(6,90,1);
-- 7 竖折
insert into s_stroke(strokeid) values(7);
insert into s_line(strokeid,angle,angleTag) values(7,90,0);
insert into s_line(strokeid,angle,angleTag) values(7,0,1);
-- 8 横撇
insert into s_stroke(strokeid) values(8);
insert into s_line(strokeid,angle,angleTag) values(8,0,0);
insert into s_line(strokeid,angle,angleTag) values(8,135,1);

-- 汉字：characters 与 s_character 同序，id 1..n
insert into characters(id,chinese,pinyin) values(1,'一','yī');
insert into s_character(id,chinese,pinyin) values(1,'一','yī');
insert into characters(id,chinese,pinyin) values(2,'二','èr');
insert into s_character(id,chinese,pinyin) values(2,'二','èr');
insert into characters(id,chinese,pinyin) values(3,'三','sān');
insert into s_character(id,chinese,pinyin) values(3,'三','sān');
insert into characters(id,chinese,pinyin) values(4,'十','shí');
insert into s_character(id,chinese,pinyin) values(4,'十','shí');
insert into characters(id,chinese,pinyin) values(5,'王','wáng');
insert into s_character(id,chinese,pinyin) values(5,'王','wáng');
insert into characters(id,chinese,pinyin) values(6,'土','tǔ');
insert into s_character(id,chinese,pinyin) values(6,'土','tǔ');
insert into characters(id,chinese,pinyin) values(7,'上','shàng');
insert into s_character(id,chinese,pinyin) values(7,'上','shàng');
insert into characters(id,chinese,pinyin) values(8,'下','xià');
insert into s_character(id,chinese,pinyin) values(8,'下','xià');
insert into characters(id,chinese,pinyin) values(9,'口','kǒu');
insert into s_character(id,chinese,pinyin) values(9,'口','kǒu');
insert into characters(id,chinese,pinyin) values(10,'日','rì');
insert into s_character(id,chinese,pinyin) values(10,'日','rì');
insert into characters(id,chinese,pinyin) values(11,'田','tián');
insert into s_character(id,chinese,pinyin) values(11,'田','tián');
insert into characters(id,chinese,pinyin) values(12,'中','zhōng');
insert into s_character(id,chinese,pinyin) values(12,'中','zhōng');
insert into characters(id,chinese,pinyin) values(13,'大','dà');
insert into s_character(id,chinese,pinyin) values(13,'大','dà');
insert into characters(id,chinese,pinyin) values(14,'人','rén');
insert into s_character(id,chinese,pinyin) values(14,'人','rén');
insert into characters(id,chinese,pinyin) values(15,'工','gōng');
insert into s_character(id,chinese,pinyin) values(15,'工','gōng');
insert into characters(id,chinese,pinyin) values(16,'干','gān');
insert into s_character(id,chinese,pinyin) values(16,'干','gān');
insert into characters(id,chinese,pinyin) values(17,'千','qiān');
insert into s_character(id,chinese,pinyin) values(17,'千','qiān');
insert into characters(id,chinese,pinyin) values(18,'丰','fēng');
insert into s_character(id,chinese,pinyin) values(18,'丰','fēng');
insert into characters(id,chinese,pinyin) values(19,'山','shān');
insert into s_character(id,chinese,pinyin) values(19,'山','shān');
insert into characters(id,chinese,pinyin) values(20,'木','mù');
insert into s_character(id,chinese,pinyin) values(20,'木','mù');
insert into characters(id,chinese,pinyin) values(21,'本','běn');
insert into s_character(id,chinese,pinyin) values(21,'本','běn');
insert into characters(id,chinese,pinyin) values(22,'禾','hé');
insert into s_character(id,chinese,pinyin) values(22,'禾','hé');
insert into characters(id,chinese,pinyin) values(23,'八','bā');
insert into s_character(id,chinese,pinyin) values(23,'八','bā');
insert into characters(id,chinese,pinyin) values(24,'入','rù');
insert into s_character(id,chinese,pinyin) values(24,'入','rù');
insert into characters(id,chinese,pinyin) values(25,'个','gè');
insert into s_character(id,chinese,pinyin) values(25,'个','gè');
insert into characters(id,chinese,pinyin) values(26,'旦','dàn');
insert into s_character(id,chinese,pinyin) values(26,'旦','dàn');
insert into characters(id,chinese,pinyin) values(27,'目','mù');
insert into s_character(id,chinese,pinyin) values(27,'目','mù');
insert into characters(id,chinese,pinyin) values(28,'且','qiě');
insert into s_character(id,chinese,pinyin) values(28,'且','qiě');
insert into characters(id,chinese,pinyin) values(29,'止','zhǐ');
insert into s_character(id,chinese,pinyin) values(29,'止','zhǐ');
insert into characters(id,chinese,pinyin) values(30,'正','zhèng');
insert into s_character(id,chinese,pinyin) values(30,'正','zhèng');
insert into characters(id,chinese,pinyin) values(31,'古','gǔ');
insert into s_character(id,chinese,pinyin) values(31,'古','gǔ');
insert into characters(id,chinese,pinyin) values(32,'吉','jí');
insert into s_character(id,chinese,pinyin) values(32,'吉','jí');
insert into characters(id,chinese,pinyin) values(33,'早','zǎo');
insert into s_character(id,chinese,pinyin) values(33,'早','zǎo');
insert into characters(id,chinese,pinyin) values(34,'申','shēn');
insert into s_character(id,chinese,pinyin) values(34,'申','shēn');
insert into characters(id,chinese,pinyin) values(35,'由','yóu');
insert into s_character(id,chinese,pinyin) values(35,'由','yóu');
insert into characters(id,chinese,pinyin) values(36,'甲','jiǎ');
insert into s_character(id,chinese,pinyin) values(36,'甲','jiǎ');
insert into characters(id,chinese,pinyin) values(37,'旧','jiù');
insert into s_character(id,chinese,pinyin) values(37,'旧','jiù');
insert into characters(id,chinese,pinyin) values(38,'天','tiān');
insert into s_character(id,chinese,pinyin) values(38,'天','tiān');
insert into characters(id,chinese,pinyin) values(39,'夫','fū');
insert into s_character(id,chinese,pinyin) values(39,'夫','fū');
insert into characters(id,chinese,pinyin) values(40,'米','mǐ');
insert into s_character(id,chinese,pinyin) values(40,'米','mǐ');
insert into characters(id,chinese,pinyin) values(41,'火','huǒ');
insert into s_character(id,chinese,pinyin) values(41,'火','huǒ');
insert into characters(id,chinese,pinyin) values(42,'亚','yà');
insert into s_character(id,chinese,pinyin) values(42,'亚','yà');
insert into characters(id,chinese,pinyin) values(43,'立','lì');
insert into s_character(id,chinese,pinyin) values(43,'立','lì');
insert into characters(id,chinese,pinyin) values(44,'六','liù');
insert into s_character(id,chinese,pinyin) values(44,'六','liù');
insert into characters(id,chinese,pinyin) values(45,'主','zhǔ');
insert into s_character(id,chinese,pinyin) values(45,'主','zhǔ');
insert into characters(id,chinese,pinyin) values(46,'玉','yù');
insert into s_character(id,chinese,pinyin) values(46,'玉','yù');
insert into characters(id,chinese,pinyin) values(47,'生','shēng');
insert into s_character(id,chinese,pinyin) values(47,'生','shēng');
insert into characters(id,chinese,pinyin) values(48,'牛','niú');
insert into s_character(id,chinese,pinyin) values(48,'牛','niú');
insert into characters(id,chinese,pinyin) values(49,'午','wǔ');
insert into s_character(id,chinese,pinyin) values(49,'午','wǔ');
insert into characters(id,chinese,pinyin) values(50,'半','bàn');
insert into s_character(id,chinese,pinyin) values(50,'半','bàn');
insert into characters(id,chinese,pinyin) values(51,'羊','yáng');
insert into s_character(id,chinese,pinyin) values(51,'羊','yáng');
insert into characters(id,chinese,pinyin) values(52,'开','kāi');
insert into s_character(id,chinese,pinyin) values(52,'开','kāi');
insert into characters(id,chinese,pinyin) values(53,'井','jǐng');
insert into s_character(id,chinese,pinyin) values(53,'井','jǐng');
insert into characters(id,chinese,pinyin) values(54,'五','wǔ');
insert into s_character(id,chinese,pinyin) values(54,'五','wǔ');
insert into characters(id,chinese,pinyin) values(55,'四','sì');
insert into s_character(id,chinese,pinyin) values(55,'四','sì');
insert into characters(id,chinese,pinyin) values(56,'回','huí');
insert into s_character(id,chinese,pinyin) values(56,'回','huí');
insert into characters(id,chinese,pinyin) values(57,'又','yòu');
insert into s_character(id,chinese,pinyin) values(57,'又','yòu');
insert into characters(id,chinese,pinyin) values(58,'夕','xī');
insert into s_character(id,chinese,pinyin) values(58,'夕','xī');
insert into characters(id,chinese,pinyin) values(59,'多','duō');
insert into s_character(id,chinese,pinyin) values(59,'多','duō');
insert into characters(id,chinese,pinyin) values(60,'白','bái');
insert into s_character(id,chinese,pinyin) values(60,'白','bái');
insert into characters(id,chinese,pinyin) values(61,'百','bǎi');
insert into s_character(id,chinese,pinyin) values(61,'百','bǎi');
insert into characters(id,chinese,pinyin) values(62,'自','zì');
insert into s_character(id,chinese,pinyin) values(62,'自','zì');
insert into characters(id,chinese,pinyin) values(63,'士','shì');
insert into s_character(id,chinese,pinyin) values(63,'士','shì');
insert into characters(id,chinese,pinyin) values(64,'品','pǐn');
insert into s_character(id,chinese,pinyin) values(64,'品','pǐn');
insert into characters(id,chinese,pinyin) values(65,'里','lǐ');
insert into s_character(id,chinese,pinyin) values(65,'里','lǐ');
insert into characters(id,chinese,pinyin) values(66,'理','lǐ');
insert into s_character(id,chinese,pinyin) values(66,'理','lǐ');

-- 参考笔画：笔画类型、在田字格中的外框(0..1)、笔顺、此前同类笔画数
-- 一
insert into s_char_stroke values(1,1,0.15,0.50,0.85,0.50,0,0);
-- 二
insert into s_char_stroke values(2,1,0.25,0.30,0.75,0.30,0,0);
insert into s_char_stroke values(2,1,0.15,0.70,0.85,0.70,1,1);
-- 三
insert into s_char_stroke values(3,1,0.25,0.20,0.75,0.20,0,0);
insert into s_char_stroke values(3,1,0.30,0.50,0.70,0.50,1,1);
insert into s_char_stroke values(3,1,0.15,0.80,0.85,0.80,2,2);
-- 十
insert into s_char_stroke values(4,1,0.15,0.45,0.85,0.45,0,0);
insert into s_char_stroke values(4,2,0.50,0.10,0.50,0.90,1,0);
-- 王
insert into s_char_stroke values(5,1,0.20,0.20,0.80,0.20,0,0);
insert into s_char_stroke values(5,1,0.25,0.50,0.75,0.50,1,1);
insert into s_char_stroke values(5,2,0.50,0.20,0.50,0.80,2,0);
insert into s_char_stroke values(5,1,0.15,0.80,0.85,0.80,3,2);
-- 土
insert into s_char_stroke values(6,1,0.25,0.40,0.75,0.40,0,0);
insert into s_char_stroke values(6,2,0.50,0.15,0.50,0.80,1,0);
insert into s_char_stroke values(6,1,0.15,0.80,0.85,0.80,2,1);
-- 上
insert into s_char_stroke values(7,2,0.45,0.15,0.45,0.80,0,0);
insert into s_char_stroke values(7,1,0.45,0.45,0.75,0.45,1,0);
insert into s_char_stroke values(7,1,0.15,0.80,0.85,0.80,2,1);
-- 下
insert into s_char_stroke values(8,1,0.15,0.20,0.85,0.20,0,0);
insert into s_char_stroke values(8,2,0.45,0.20,0.45,0.90,1,0);
insert into s_char_stroke values(8,4,0.55,0.40,0.70,0.55,2,0);
-- 口
insert into s_char_stroke values(9,2,0.25,0.25,0.25,0.80,0,0);
insert into s_char_stroke values(9,6,0.25,0.25,0.75,0.80,1,0);
insert into s_char_stroke values(9,1,0.25,0.75,0.75,0.75,2,0);
-- 日
insert into s_char_stroke values(10,2,0.30,0.15,0.30,0.85,0,0);
insert into s_char_stroke values(10,6,0.30,0.15,0.70,0.85,1,0);
insert into s_char_stroke values(10,1,0.30,0.50,0.70,0.50,2,0);
insert into s_char_stroke values(10,1,0.30,0.80,0.70,0.80,3,1);
-- 田
insert into s_char_stroke values(11,2,0.20,0.20,0.20,0.80,0,0);
insert into s_char_stroke values(11,6,0.20,0.20,0.80,0.80,1,0);
insert into s_char_stroke values(11,1,0.20,0.50,0.80,0.50,2,0);
insert into s_char_stroke values(11,2,0.50,0.20,0.50,0.80,3,1);
insert into s_char_stroke values(11,1,0.20,0.78,0.80,0.78,4,1);
-- 中
insert into s_char_stroke values(12,2,0.20,0.30,0.20,0.65,0,0);
insert into s_char_stroke values(12,6,0.20,0.30,0.80,0.65,1,0);
insert into s_char_stroke values(12,1,0.20,0.60,0.80,0.60,2,0);
insert into s_char_stroke values(12,2,0.50,0.10,0.50,0.90,3,1);
-- 大
insert into s_char_stroke values(13,1,0.15,0.35,0.85,0.35,0,0);
insert into s_char_stroke values(13,3,0.20,0.15,0.55,0.70,1,0);
insert into s_char_stroke values(13,4,0.50,0.40,0.85,0.80,2,0);
-- 人
insert into s_char_stroke values(14,3,0.15,0.15,0.55,0.70,0,0);
insert into s_char_stroke values(14,4,0.45,0.35,0.85,0.80,1,0);
-- 工
insert into s_char_stroke values(15,1,0.20,0.20,0.80,0.20,0,0);
insert into s_char_stroke values(15,2,0.50,0.20,0.50,0.80,1,0);
insert into s_char_stroke values(15,1,0.15,0.80,0.85,0.80,2,1);
-- 干
insert into s_char_stroke values(16,1,0.25,0.20,0.75,0.20,0,0);
insert into s_char_stroke values(16,1,0.15,0.45,0.85,0.45,1,1);
insert into s_char_stroke values(16,2,0.50,0.45,0.50,0.90,2,0);
-- 千
insert into s_char_stroke values(17,3,0.35,0.10,0.65,0.35,0,0);
insert into s_char_stroke values(17,1,0.15,0.45,0.85,0.45,1,0);
insert into s_char_stroke values(17,2,0.50,0.30,0.50,0.90,2,0);
-- 丰
insert into s_char_stroke values(18,1,0.25,0.25,0.75,0.25,0,0);
insert into s_char_stroke values(18,1,0.30,0.45,0.70,0.45,1,1);
insert into s_char_stroke values(18,1,0.15,0.68,0.85,0.68,2,2);
insert into s_char_stroke values(18,2,0.50,0.10,0.50,0.90,3,0);
-- 山
insert into s_char_stroke values(19,2,0.50,0.10,0.50,0.80,0,0);
insert into s_char_stroke values(19,7,0.20,0.35,0.80,0.80,1,0);
insert into s_char_stroke values(19,2,0.80,0.35,0.80,0.80,2,1);
-- 木
insert into s_char_stroke values(20,1,0.15,0.35,0.85,0.35,0,0);
insert into s_char_stroke values(20,2,0.50,0.10,0.50,0.90,1,0);
insert into s_char_stroke values(20,3,0.20,0.35,0.48,0.70,2,0);
insert into s_char_stroke values(20,4,0.52,0.35,0.80,0.70,3,0);
-- 本
insert into s_char_stroke values(21,1,0.15,0.30,0.85,0.30,0,0);
insert into s_char_stroke values(21,2,0.50,0.10,0.50,0.90,1,0);
insert into s_char_stroke values(21,3,0.20,0.30,0.48,0.65,2,0);
insert into s_char_stroke values(21,4,0.52,0.30,0.80,0.65,3,0);
insert into s_char_stroke values(21,1,0.35,0.75,0.65,0.75,4,1);
-- 禾
insert into s_char_stroke values(22,3,0.40,0.10,0.65,0.30,0,0);
insert into s_char_stroke values(22,1,0.15,0.38,0.85,0.38,1,0);
insert into s_char_stroke values(22,2,0.50,0.20,0.50,0.90,2,0);
insert into s_char_stroke values(22,3,0.20,0.40,0.47,0.70,3,1);
insert into s_char_stroke values(22,4,0.53,0.40,0.80,0.70,4,0);
-- 八
insert into s_char_stroke values(23,3,0.10,0.30,0.45,0.75,0,0);
insert into s_char_stroke values(23,4,0.55,0.30,0.90,0.75,1,0);
-- 入
insert into s_char_stroke values(24,3,0.15,0.20,0.55,0.80,0,0);
insert into s_char_stroke values(24,4,0.45,0.35,0.85,0.80,1,0);
-- 个
insert into s_char_stroke values(25,3,0.15,0.10,0.50,0.50,0,0);
insert into s_char_stroke values(25,4,0.50,0.10,0.85,0.50,1,0);
insert into s_char_stroke values(25,2,0.50,0.45,0.50,0.90,2,0);
-- 旦
insert into s_char_stroke values(26,2,0.30,0.10,0.30,0.65,0,0);
insert into s_char_stroke values(26,6,0.30,0.10,0.70,0.65,1,0);
insert into s_char_stroke values(26,1,0.30,0.38,0.70,0.38,2,0);
insert into s_char_stroke values(26,1,0.30,0.62,0.70,0.62,3,1);
insert into s_char_stroke values(26,1,0.15,0.85,0.85,0.85,4,2);
-- 目
insert into s_char_stroke values(27,2,0.30,0.10,0.30,0.90,0,0);
insert into s_char_stroke values(27,6,0.30,0.10,0.70,0.90,1,0);
insert into s_char_stroke values(27,1,0.30,0.35,0.70,0.35,2,0);
insert into s_char_stroke values(27,1,0.30,0.60,0.70,0.60,3,1);
insert into s_char_stroke values(27,1,0.30,0.87,0.70,0.87,4,2);
-- 且
insert into s_char_stroke values(28,2,0.30,0.10,0.30,0.85,0,0);
insert into s_char_stroke values(28,6,0.30,0.10,0.70,0.85,1,0);
insert into s_char_stroke values(28,1,0.30,0.35,0.70,0.35,2,0);
insert into s_char_stroke values(28,1,0.30,0.60,0.70,0.60,3,1);
insert into s_char_stroke values(28,1,0.15,0.85,0.85,0.85,4,2);
-- 止
insert into s_char_stroke values(29,2,0.50,0.10,0.50,0.85,0,0);
insert into s_char_stroke values(29,1,0.50,0.45,0.80,0.45,1,0);
insert into s_char_stroke values(29,2,0.25,0.40,0.25,0.85,2,1);
insert into s_char_stroke values(29,1,0.15,0.85,0.85,0.85,3,1);
-- 正
insert into s_char_stroke values(30,1,0.20,0.15,0.80,0.15,0,0);
insert into s_char_stroke values(30,2,0.50,0.15,0.50,0.85,1,0);
insert into s_char_stroke values(30,1,0.50,0.50,0.75,0.50,2,1);
insert into s_char_stroke values(30,2,0.25,0.45,0.25,0.85,3,1);
insert into s_char_stroke values(30,1,0.15,0.85,0.85,0.85,4,2);
-- 古
insert into s_char_stroke values(31,1,0.15,0.30,0.85,0.30,0,0);
insert into s_char_stroke values(31,2,0.50,0.10,0.50,0.50,1,0);
insert into s_char_stroke values(31,2,0.30,0.50,0.30,0.90,2,1);
insert into s_char_stroke values(31,6,0.30,0.50,0.70,0.90,3,0);
insert into s_char_stroke values(31,1,0.30,0.87,0.70,0.87,4,1);
-- 吉
insert into s_char_stroke values(32,1,0.15,0.20,0.85,0.20,0,0);
insert into s_char_stroke values(32,2,0.50,0.05,0.50,0.40,1,0);
insert into s_char_stroke values(32,1,0.30,0.40,0.70,0.40,2,1);
insert into s_char_stroke values(32,2,0.30,0.55,0.30,0.90,3,1);
insert into s_char_stroke values(32,6,0.30,0.55,0.70,0.90,4,0);
insert into s_char_stroke values(32,1,0.30,0.87,0.70,0.87,5,2);
-- 早
insert into s_char_stroke values(33,2,0.30,0.10,0.30,0.50,0,0);
insert into s_char_stroke values(33,6,0.30,0.10,0.70,0.50,1,0);
insert into s_char_stroke values(33,1,0.30,0.30,0.70,0.30,2,0);
insert into s_char_stroke values(33,1,0.30,0.48,0.70,0.48,3,1);
insert into s_char_stroke values(33,1,0.15,0.65,0.85,0.65,4,2);
insert into s_char_stroke values(33,2,0.50,0.50,0.50,0.95,5,1);
-- 申
insert into s_char_stroke values(34,2,0.25,0.25,0.25,0.70,0,0);
insert into s_char_stroke values(34,6,0.25,0.25,0.75,0.70,1,0);
insert into s_char_stroke values(34,1,0.25,0.47,0.75,0.47,2,0);
insert into s_char_stroke values(34,1,0.25,0.67,0.75,0.67,3,1);
insert into s_char_stroke values(34,2,0.50,0.05,0.50,0.95,4,1);
-- 由
insert into s_char_stroke values(35,2,0.25,0.30,0.25,0.85,0,0);
insert into s_char_stroke values(35,6,0.25,0.30,0.75,0.85,1,0);
insert into s_char_stroke values(35,2,0.50,0.10,0.50,0.82,2,1);
insert into s_char_stroke values(35,1,0.25,0.55,0.75,0.55,3,0);
insert into s_char_stroke values(35,1,0.25,0.82,0.75,0.82,4,1);
-- 甲
insert into s_char_stroke values(36,2,0.25,0.10,0.25,0.60,0,0);
insert into s_char_stroke values(36,6,0.25,0.10,0.75,0.60,1,0);
insert into s_char_stroke values(36,1,0.25,0.35,0.75,0.35,2,0);
insert into s_char_stroke values(36,1,0.25,0.57,0.75,0.57,3,1);
insert into s_char_stroke values(36,2,0.50,0.10,0.50,0.95,4,1);
-- 旧
insert into s_char_stroke values(37,2,0.20,0.10,0.20,0.90,0,0);
insert into s_char_stroke values(37,2,0.40,0.15,0.40,0.85,1,1);
insert into s_char_stroke values(37,6,0.40,0.15,0.80,0.85,2,0);
insert into s_char_stroke values(37,1,0.40,0.50,0.80,0.50,3,0);
insert into s_char_stroke values(37,1,0.40,0.82,0.80,0.82,4,1);
-- 天
insert into s_char_stroke values(38,1,0.20,0.15,0.80,0.15,0,0);
insert into s_char_stroke values(38,1,0.15,0.40,0.85,0.40,1,1);
insert into s_char_stroke values(38,3,0.20,0.20,0.52,0.65,2,0);
insert into s_char_stroke values(38,4,0.50,0.40,0.85,0.80,3,0);
-- 夫
insert into s_char_stroke values(39,1,0.25,0.30,0.75,0.30,0,0);
insert into s_char_stroke values(39,1,0.15,0.50,0.85,0.50,1,1);
insert into s_char_stroke values(39,3,0.20,0.20,0.52,0.65,2,0);
insert into s_char_stroke values(39,4,0.50,0.45,0.85,0.85,3,0);
-- 米
insert into s_char_stroke values(40,4,0.25,0.10,0.38,0.25,0,0);
insert into s_char_stroke values(40,3,0.62,0.10,0.75,0.25,1,0);
insert into s_char_stroke values(40,1,0.15,0.40,0.85,0.40,2,0);
insert into s_char_stroke values(40,2,0.50,0.05,0.50,0.95,3,0);
insert into s_char_stroke values(40,3,0.20,0.45,0.47,0.75,4,1);
insert into s_char_stroke values(40,4,0.53,0.45,0.80,0.75,5,1);
-- 火
insert into s_char_stroke values(41,4,0.15,0.30,0.28,0.45,0,0);
insert into s_char_stroke values(41,3,0.72,0.25,0.85,0.40,1,0);
insert into s_char_stroke values(41,3,0.20,0.15,0.55,0.60,2,1);
insert into s_char_stroke values(41,4,0.50,0.50,0.85,0.85,3,1);
-- 亚
insert into s_char_stroke values(42,1,0.15,0.15,0.85,0.15,0,0);
insert into s_char_stroke values(42,2,0.38,0.15,0.38,0.85,1,0);
insert into s_char_stroke values(42,2,0.62,0.15,0.62,0.85,2,1);
insert into s_char_stroke values(42,4,0.15,0.40,0.30,0.58,3,0);
insert into s_char_stroke values(42,3,0.70,0.40,0.85,0.58,4,0);
insert into s_char_stroke values(42,1,0.15,0.85,0.85,0.85,5,1);
-- 立
insert into s_char_stroke values(43,4,0.45,0.05,0.58,0.20,0,0);
insert into s_char_stroke values(43,1,0.20,0.30,0.80,0.30,1,0);
insert into s_char_stroke values(43,4,0.28,0.42,0.45,0.65,2,1);
insert into s_char_stroke values(43,3,0.58,0.42,0.75,0.65,3,0);
insert into s_char_stroke values(43,1,0.15,0.80,0.85,0.80,4,1);
-- 六
insert into s_char_stroke values(44,4,0.45,0.05,0.58,0.20,0,0);
insert into s_char_stroke values(44,1,0.15,0.30,0.85,0.30,1,0);
insert into s_char_stroke values(44,3,0.20,0.45,0.45,0.75,2,0);
insert into s_char_stroke values(44,4,0.58,0.45,0.83,0.75,3,1);
-- 主
insert into s_char_stroke values(45,4,0.45,0.05,0.58,0.20,0,0);
insert into s_char_stroke values(45,1,0.25,0.30,0.75,0.30,1,0);
insert into s_char_stroke values(45,1,0.30,0.55,0.70,0.55,2,1);
insert into s_char_stroke values(45,2,0.50,0.30,0.50,0.80,3,0);
insert into s_char_stroke values(45,1,0.15,0.80,0.85,0.80,4,2);
-- 玉
insert into s_char_stroke values(46,1,0.20,0.15,0.80,0.15,0,0);
insert into s_char_stroke values(46,1,0.25,0.48,0.75,0.48,1,1);
insert into s_char_stroke values(46,2,0.50,0.15,0.50,0.80,2,0);
insert into s_char_stroke values(46,1,0.15,0.80,0.85,0.80,3,2);
insert into s_char_stroke values(46,4,0.60,0.55,0.75,0.70,4,0);
-- 生
insert into s_char_stroke values(47,3,0.20,0.10,0.40,0.35,0,0);
insert into s_char_stroke values(47,1,0.25,0.30,0.80,0.30,1,0);
insert into s_char_stroke values(47,1,0.30,0.55,0.70,0.55,2,1);
insert into s_char_stroke values(47,2,0.50,0.10,0.50,0.85,3,0);
insert into s_char_stroke values(47,1,0.15,0.85,0.85,0.85,4,2);
-- 牛
insert into s_char_stroke values(48,3,0.20,0.10,0.40,0.35,0,0);
insert into s_char_stroke values(48,1,0.25,0.30,0.80,0.30,1,0);
insert into s_char_stroke values(48,1,0.15,0.60,0.85,0.60,2,1);
insert into s_char_stroke values(48,2,0.50,0.10,0.50,0.95,3,0);
-- 午
insert into s_char_stroke values(49,3,0.25,0.10,0.45,0.35,0,0);
insert into s_char_stroke values(49,1,0.30,0.30,0.80,0.30,1,0);
insert into s_char_stroke values(49,1,0.15,0.60,0.85,0.60,2,1);
insert into s_char_stroke values(49,2,0.50,0.30,0.50,0.95,3,0);
-- 半
insert into s_char_stroke values(50,4,0.25,0.10,0.38,0.25,0,0);
insert into s_char_stroke values(50,3,0.62,0.10,0.75,0.25,1,0);
insert into s_char_stroke values(50,1,0.25,0.35,0.75,0.35,2,0);
insert into s_char_stroke values(50,1,0.15,0.60,0.85,0.60,3,1);
insert into s_char_stroke values(50,2,0.50,0.05,0.50,0.95,4,0);
-- 羊
insert into s_char_stroke values(51,4,0.25,0.05,0.38,0.20,0,0);
insert into s_char_stroke values(51,3,0.62,0.05,0.75,0.20,1,0);
insert into s_char_stroke values(51,1,0.25,0.30,0.75,0.30,2,0);
insert into s_char_stroke values(51,1,0.30,0.50,0.70,0.50,3,1);
insert into s_char_stroke values(51,1,0.15,0.70,0.85,0.70,4,2);
insert into s_char_stroke values(51,2,0.50,0.30,0.50,0.95,5,0);
-- 开
insert into s_char_stroke values(52,1,0.20,0.20,0.80,0.20,0,0);
insert into s_char_stroke values(52,1,0.15,0.50,0.85,0.50,1,1);
insert into s_char_stroke values(52,3,0.15,0.45,0.40,0.85,2,0);
insert into s_char_stroke values(52,2,0.62,0.20,0.62,0.90,3,0);
-- 井
insert into s_char_stroke values(53,1,0.20,0.30,0.80,0.30,0,0);
insert into s_char_stroke values(53,1,0.15,0.60,0.85,0.60,1,1);
insert into s_char_stroke values(53,3,0.15,0.45,0.40,0.85,2,0);
insert into s_char_stroke values(53,2,0.62,0.10,0.62,0.90,3,0);
-- 五
insert into s_char_stroke values(54,1,0.20,0.15,0.80,0.15,0,0);
insert into s_char_stroke values(54,2,0.42,0.15,0.42,0.50,1,0);
insert into s_char_stroke values(54,6,0.25,0.50,0.72,0.85,2,0);
insert into s_char_stroke values(54,1,0.15,0.85,0.85,0.85,3,1);
-- 四
insert into s_char_stroke values(55,2,0.15,0.20,0.15,0.85,0,0);
insert into s_char_stroke values(55,6,0.15,0.20,0.85,0.85,1,0);
insert into s_char_stroke values(55,3,0.30,0.20,0.48,0.45,2,0);
insert into s_char_stroke values(55,7,0.55,0.20,0.72,0.55,3,0);
insert into s_char_stroke values(55,1,0.15,0.82,0.85,0.82,4,0);
-- 回
insert into s_char_stroke values(56,2,0.10,0.10,0.10,0.90,0,0);
insert into s_char_stroke values(56,6,0.10,0.10,0.90,0.90,1,0);
insert into s_char_stroke values(56,2,0.35,0.35,0.35,0.65,2,1);
insert into s_char_stroke values(56,6,0.35,0.35,0.65,0.65,3,1);
insert into s_char_stroke values(56,1,0.35,0.63,0.65,0.63,4,0);
insert into s_char_stroke values(56,1,0.10,0.88,0.90,0.88,5,1);
-- 又
insert into s_char_stroke values(57,8,0.20,0.15,0.80,0.80,0,0);
insert into s_char_stroke values(57,4,0.30,0.40,0.85,0.90,1,0);
-- 夕
insert into s_char_stroke values(58,3,0.30,0.10,0.55,0.40,0,0);
insert into s_char_stroke values(58,8,0.30,0.30,0.80,0.80,1,0);
insert into s_char_stroke values(58,4,0.40,0.45,0.55,0.60,2,0);
-- 多
insert into s_char_stroke values(59,3,0.35,0.05,0.55,0.25,0,0);
insert into s_char_stroke values(59,8,0.35,0.15,0.75,0.45,1,0);
insert into s_char_stroke values(59,4,0.42,0.22,0.54,0.34,2,0);
insert into s_char_stroke values(59,3,0.30,0.50,0.50,0.70,3,1);
insert into s_char_stroke values(59,8,0.30,0.60,0.75,0.95,4,1);
insert into s_char_stroke values(59,4,0.40,0.68,0.52,0.80,5,1);
-- 白
insert into s_char_stroke values(60,3,0.42,0.05,0.55,0.20,0,0);
insert into s_char_stroke values(60,2,0.25,0.20,0.25,0.90,1,0);
insert into s_char_stroke values(60,6,0.25,0.20,0.75,0.90,2,0);
insert into s_char_stroke values(60,1,0.25,0.55,0.75,0.55,3,0);
insert into s_char_stroke values(60,1,0.25,0.87,0.75,0.87,4,1);
-- 百
insert into s_char_stroke values(61,1,0.15,0.10,0.85,0.10,0,0);
insert into s_char_stroke values(61,3,0.40,0.10,0.55,0.30,1,0);
insert into s_char_stroke values(61,2,0.25,0.30,0.25,0.90,2,0);
insert into s_char_stroke values(61,6,0.25,0.30,0.75,0.90,3,0);
insert into s_char_stroke values(61,1,0.25,0.60,0.75,0.60,4,1);
insert into s_char_stroke values(61,1,0.25,0.87,0.75,0.87,5,2);
-- 自
insert into s_char_stroke values(62,3,0.42,0.03,0.55,0.18,0,0);
insert into s_char_stroke values(62,2,0.25,0.18,0.25,0.92,1,0);
insert into s_char_stroke values(62,6,0.25,0.18,0.75,0.92,2,0);
insert into s_char_stroke values(62,1,0.25,0.42,0.75,0.42,3,0);
insert into s_char_stroke values(62,1,0.25,0.66,0.75,0.66,4,1);
insert into s_char_stroke values(62,1,0.25,0.90,0.75,0.90,5,2);
-- 士
insert into s_char_stroke values(63,1,0.15,0.40,0.85,0.40,0,0);
insert into s_char_stroke values(63,2,0.50,0.15,0.50,0.80,1,0);
insert into s_char_stroke values(63,1,0.30,0.80,0.70,0.80,2,1);
-- 品
insert into s_char_stroke values(64,2,0.30,0.05,0.30,0.40,0,0);
insert into s_char_stroke values(64,6,0.30,0.05,0.70,0.40,1,0);
insert into s_char_stroke values(64,1,0.30,0.38,0.70,0.38,2,0);
insert into s_char_stroke values(64,2,0.10,0.55,0.10,0.90,3,1);
insert into s_char_stroke values(64,6,0.10,0.55,0.45,0.90,4,1);
insert into s_char_stroke values(64,1,0.10,0.88,0.45,0.88,5,1);
insert into s_char_stroke values(64,2,0.55,0.55,0.55,0.90,6,2);
insert into s_char_stroke values(64,6,0.55,0.55,0.90,0.90,7,2);
insert into s_char_stroke values(64,1,0.55,0.88,0.90,0.88,8,2);
-- 里
insert into s_char_stroke values(65,2,0.25,0.10,0.25,0.55,0,0);
insert into s_char_stroke values(65,6,0.25,0.10,0.75,0.55,1,0);
insert into s_char_stroke values(65,1,0.25,0.32,0.75,0.32,2,0);
insert into s_char_stroke values(65,1,0.25,0.53,0.75,0.53,3,1);
insert into s_char_stroke values(65,2,0.50,0.10,0.50,0.90,4,1);
insert into s_char_stroke values(65,1,0.30,0.72,0.70,0.72,5,2);
insert into s_char_stroke values(65,1,0.15,0.92,0.85,0.92,6,3);
-- 理
insert into s_char_stroke values(66,1,0.08,0.20,0.35,0.20,0,0);
insert into s_char_stroke values(66,1,0.10,0.45,0.33,0.45,1,1);
insert into s_char_stroke values(66,2,0.22,0.20,0.22,0.75,2,0);
insert into s_char_stroke values(66,5,0.05,0.60,0.38,0.80,3,0);
insert into s_char_stroke values(66,2,0.45,0.10,0.45,0.55,4,1);
insert into s_char_stroke values(66,6,0.45,0.10,0.90,0.55,5,0);
insert into s_char_stroke values(66,1,0.45,0.32,0.90,0.32,6,2);
insert into s_char_stroke values(66,1,0.45,0.53,0.90,0.53,7,3);
insert into s_char_stroke values(66,2,0.67,0.10,0.67,0.90,8,2);
insert into s_char_stroke values(66,1,0.50,0.72,0.85,0.72,9,4);
insert into s_char_stroke values(66,1,0.40,0.92,0.95,0.92,10,5);
