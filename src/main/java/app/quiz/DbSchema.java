/*
 * CREATE TABLE statements that DatabaseHelper.onCreate runs; their columns match the keys its
 * inserts write. createInfoTable reads infoTableName only once, at class initialization.
 */
package app.quiz;

import app.text.StringHelper;

public class DbSchema {
    public static String infoTableName = "tb_info";
    public static String createInfoTable = StringHelper.newBuilder("CREATE TABLE ").append(infoTableName).append("(id INTEGER AUTO INCREMENT,desc TEXT,status INTEGER,time TEXT,title TEXT)").toString();
    public static String createTransTable = StringHelper.concat3("CREATE TABLE ", "tb_trans", "(id INTEGER AUTO INCREMENT,title TEXT,status INTEGER,datetime TEXT,coin TEXT)");

}
