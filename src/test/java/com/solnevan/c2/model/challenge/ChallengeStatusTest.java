/*
 * Pins each challenge status to a fixed numeric code, because saves store the code, and checks
 * that getByCode maps every code back to its own constant and any other code to INACTIVE.
 */
package com.solnevan.c2.model.challenge;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Challenge status codes are saved and read back through getByCode.
 */
public class ChallengeStatusTest {

    @Test
    public void savedCodesReadBackAsTheSameStatus() {
        // These numbers must not change: renumbering would make existing saves read back as other
        // statuses.
        assertEquals(0, ChallengeStatus.INACTIVE.getCode());
        assertEquals(1, ChallengeStatus.ACTIVE.getCode());
        assertEquals(2, ChallengeStatus.PAUSED.getCode());
        assertEquals(3, ChallengeStatus.COMPLETED.getCode());
        assertEquals(4, ChallengeStatus.FAILED.getCode());
        for (ChallengeStatus status : ChallengeStatus.values()) {
            assertSame(status, ChallengeStatus.getByCode(status.getCode()));
        }
    }

    @Test
    public void unknownCodeReadsAsInactive() {
        // 5 is one past the highest code and -1 is below the lowest, so both test the fallback.
        assertSame(ChallengeStatus.INACTIVE, ChallengeStatus.getByCode(5));
        assertSame(ChallengeStatus.INACTIVE, ChallengeStatus.getByCode(-1));
    }
}
