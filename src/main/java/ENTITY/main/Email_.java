/*
 * Static JPA metamodel for Email, with typed handles to its connection fields. The persistence
 * provider assigns them at startup, and Criteria code that reads them earlier sees null.
 */
package ENTITY.main;

import ENTITY.Email;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Email.class)
public class Email_ { 

    /**
     * ePort and the two flags are declared as boxed Integer and Boolean, as metamodel attribute
     * types require.
     */
    public static volatile SingularAttribute<Email, Integer> ePort;
    public static volatile SingularAttribute<Email, String> ePassword;
    public static volatile SingularAttribute<Email, Date> updated_at;
    public static volatile SingularAttribute<Email, Boolean> smtpauth;
    public static volatile SingularAttribute<Email, String> eUser;
    public static volatile SingularAttribute<Email, Boolean> essl;
    public static volatile SingularAttribute<Email, Date> created_at;
    public static volatile SingularAttribute<Email, Long> id;
    public static volatile SingularAttribute<Email, String> eHost;
    public static volatile SingularAttribute<Email, Date> deleted_at;

}
