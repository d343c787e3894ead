/*
 * Saves each reward's id, active flag and active turn count from state.globalState.rewards into a
 * JSON array in getRewards order, and on load writes those values back to the reward with the same
 * id.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.reward.Reward;

import java.util.List;

/**
 * Rewards already exist in state.globalState.rewards. Loading only updates the ones whose id matches and never
 * adds or removes a reward.
 */
public class RewardsSaveManager {
    /**
     * The State whose reward list is read on save and updated on load.
     */
    private State state;

    public RewardsSaveManager(State state) {
        this.state = state;
    }

    public JsonArray generateRewardsState() {
        List<Reward> rewardList = state.globalState.rewards.getRewards();
        JsonArray json = new JsonArray();
        for (int i = 0; i < rewardList.size(); i++) {
            Reward reward = rewardList.get(i);
            JsonObject rewardObject = generateRewardState(reward);
            json.add(rewardObject);
        }
        return json;
    }

    /**
     * A null array leaves every reward as it is. Each element must be a JSON object, or
     * getAsJsonObject throws.
     */
    public void loadRewardsState(JsonArray json) {
        if (json == null) {
            return;
        }
        for (int i = 0, n = json.size(); i < n; i++) {
            JsonObject rewardState = json.get(i).getAsJsonObject();
            loadRewardState(rewardState);
        }
    }

    private JsonObject generateRewardState(Reward reward) {
        JsonObject json = new JsonObject();
        json.addProperty("rewardId", reward.getRewardId());
        json.addProperty("active", reward.isRewardActive());
        json.addProperty("activeTurnCount", reward.getActiveTurnCount());
        return json;
    }

    /**
     * An id that getRewardById cannot resolve is skipped silently, with no log entry, so a saved
     * reward that is no longer in the list is simply dropped.
     */
    private void loadRewardState(JsonObject json) {
        String rewardId = Save.getString(json, "rewardId");
        Reward reward = state.globalState.rewards.getRewardById(rewardId);
        if (reward == null) {
            return;
        }

        boolean active = Save.getBoolean(json, "active");
        long activeTurnCount = Save.getLong(json, "activeTurnCount");

        reward.setRewardActive(active);
        reward.setActiveTurnCount(activeTurnCount);
    }
}
