/*
 * Creates the "VariksPU" EntityManagerFactory once, at class load. It first connects to the MySQL
 * server over plain JDBC and creates the configured database if it is missing, then builds the
 * factory from the PropertiesDB map. Any failure leaves the factory null.
 */
package UTILS;

import PROPERTIES.PropertiesDB;

import com.mysql.jdbc.Connection;
import com.mysql.jdbc.PreparedStatement;

import java.sql.DriverManager;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class FactoryVariks {

    /**
     * Must stay declared above emf: static initializers run in textual order, and createEntity
     * would otherwise see properties as null.
     */
    static PropertiesDB properties = new PropertiesDB();
    private static final EntityManagerFactory emf = createEntity();

    private static EntityManagerFactory createEntity() {

        try {
            setDatabase();
            properties.getProperties();
            return Persistence.createEntityManagerFactory("VariksPU", properties.propertyMap());
        } catch (Throwable e) {
            System.err.println("Error en FactoryVariks.createEntity");
            System.err.println(e);
            return null;
        }

    }

    public static EntityManagerFactory getEntity() {
        return emf;
    }

    private static void setDatabase() {

        properties.getProperties();

        String url = "jdbc:mysql://" + properties.getIp() + ":" + properties.getPort();
        String username = properties.getUser();
        String password = properties.getPass();
        String sql = "CREATE DATABASE IF NOT EXISTS " + properties.getDb();

        try {
            Connection conn = (Connection) DriverManager.getConnection(url, username, password);
            PreparedStatement stmt = (PreparedStatement) conn.prepareStatement(sql);
            stmt.execute();
            conn.close();
        } catch (Exception e) {
            // Errors here are only printed; createEntity still goes on and tries to build the
            // factory.
            System.out.println(e);
        }

    }

}
