// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

/**
 * The kit's source of teams.
 */
public interface TeamProvider {
    Team getTeamById(String teamId);
}
