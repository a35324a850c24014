import MODULES.MLogin;
import MODULES.Main;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static support.UI.*;

public class LoginTest {

    @BeforeClass
    public static void setUp() throws Exception {
        fresh();
    }

    @Test
    public void adminLogsInOnFirstStart() {
        Main main = startAndLogin("Admin", "admin");
        assertEquals("Admin", text(main, "lUsername"));
        assertEquals(1, count("SELECT COUNT(*) FROM logs WHERE description LIKE ?", "%Admin%"));
    }
}
