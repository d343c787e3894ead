/*
 * Saves each reward's id, active flag and active turn count. On load it applies the saved values
 * to the rewards already held by the Rewards object, matched by id. No rewards are created or
 * removed on load.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.reward.Reward;
import com.solnevan.c2.model.reward.Rewards;
import com.solnevan.c2.save.Save;

import java.util.List;

public class RewardsSave {


    private static final String REWARD_ID = "rewardId";
    private static final String ACTIVE = "active";
    private static final String ACTIVE_TURN_COUNT = "activeTurnCount";

    public static JsonArray generateRewardsState(Rewards rewards) {
        List<Reward> rewardsList = rewards.getRewards();
        JsonArray rewardArrayState = new JsonArray();

        for (int i = 0; i < rewardsList.size(); i++) {
            Reward reward = rewardsList.get(i);
            JsonObject rewardState = generateRewardState(reward);
            rewardArrayState.add(rewardState);
        }
        return rewardArrayState;
    }

    public static void loadRewardsState(Rewards rewards, JsonArray rewardsArrayState) {
        // A null array changes nothing. Otherwise entries are applied in array order.
        if (rewardsArrayState != null) {
            for (int i = 0, n = rewardsArrayState.size(); i < n; i++) {
                JsonObject rewardState = rewardsArrayState.get(i).getAsJsonObject();
                loadRewardState(rewards, rewardState);
            }
        }
    }

    private static JsonObject generateRewardState(Reward reward) {
        JsonObject rewardState = new JsonObject();

        rewardState.addProperty(REWARD_ID, reward.getRewardId());
        rewardState.addProperty(ACTIVE, reward.isRewardActive());
        rewardState.addProperty(ACTIVE_TURN_COUNT, reward.getActiveTurnCount());

        return rewardState;
    }

    /**
     * An id that matches no existing reward skips the entry. Rewards with no entry in the array
     * keep whatever state they had before loading.
     */
    private static void loadRewardState(Rewards rewards, JsonObject rewardsState) {
        String rewardId = Save.getString(rewardsState, REWARD_ID);
        Reward reward = rewards.getRewardById(rewardId);

        if (reward != null) {
            reward.setRewardActive(Save.getBoolean(rewardsState, ACTIVE));
            reward.setActiveTurnCount(Save.getLong(rewardsState, ACTIVE_TURN_COUNT));
        }
    }
}
