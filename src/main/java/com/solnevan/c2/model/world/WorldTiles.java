/*
 * Maps a four-letter terrain key to the image file name used for that tile. Each letter is one
 * terrain type, as the labels on the full-solid entries show (for example G for grass and O for
 * ocean). Keys come in groups that mix exactly two letters, such as grass with ocean or snow with
 * ice, plus one all-same key per terrain. A key is found only by an exact, case-sensitive match,
 * and any other combination has no entry.
 */
package com.solnevan.c2.model.world;

import java.util.HashMap;
import java.util.Map;

public class WorldTiles {

    /**
     * getTerrainFile never returns this name; it returns null for an unknown key. Callers that
     * need a file for such keys have to substitute this one themselves.
     */
    public static final String INVALID_TILE = "L1_Terrain048.PNG";
    /**
     * Built once when the class loads and only read afterwards, through getTerrainFile.
     */
    private static final Map<String, String> FILENAME_BY_KEY = createMapping();

    /**
     * Only the combinations listed below have entries. A key that mixes three letters, such as
     * "GOGD", or uses a letter not listed here, returns null.
     */
    private static Map<String, String> createMapping() {
        Map<String, String> map = new HashMap<String, String>();

        // Coastline
        map.put("GOGO", "L1_ShoreEout.PNG");
        map.put("GOGG", "L1_ShoreNEin.PNG");
        map.put("OOGO", "L1_ShoreNEout.PNG");
        map.put("OOGG", "L1_ShoreNout.PNG");
        map.put("GGGO", "L1_ShoreSEin.PNG");
        map.put("GOOO", "L1_ShoreSEout.PNG");
        map.put("GGOO", "L1_ShoreSout.PNG");
        map.put("OGGG", "L1_ShoreWNin.PNG");
        map.put("OOOG", "L1_ShoreWNout.PNG");
        map.put("GOOG", "L1_ShoreWN-SE.PNG");
        map.put("OGOG", "L1_ShoreWout.PNG");
        map.put("GGOG", "L1_ShoreWSin.PNG");
        map.put("OGGO", "L1_ShoreWS-NE.PNG");
        map.put("OGOO", "L1_ShoreWSout.PNG");

        // Desert 1
        map.put("DDGG", "L1_GrassDesertEdgeE.PNG");
        map.put("DGDG", "L1_GrassDesertEdgeN.PNG");
        map.put("DDDG", "L1_GrassDesertEdgeNE.PNG");
        map.put("GGGD", "L1_GrassDesertEdgeNEin.PNG");
        map.put("DGDD", "L1_GrassDesertEdgeNW.PNG");
        map.put("GDGG", "L1_GrassDesertEdgeNWin.PNG");
        map.put("GDGD", "L1_GrassDesertEdgeS.PNG");
        map.put("DDGD", "L1_GrassDesertEdgeSE.PNG");
        map.put("GGDG", "L1_GrassDesertEdgeSEin.PNG");
        map.put("GDDD", "L1_GrassDesertEdgeSW.PNG");
        map.put("DGGG", "L1_GrassDesertEdgeSWin.PNG");
        map.put("GGDD", "L1_GrassDesertEdgeW.PNG");

        // Snow
        map.put("GSGG", "L1_SnowEdge01.PNG");
        map.put("GSGS", "L1_SnowEdge02.PNG");
        map.put("GGGS", "L1_SnowEdge03.PNG");
        map.put("SSGG", "L1_SnowEdge04.PNG");
        map.put("GGSS", "L1_SnowEdge05.PNG");
        map.put("SGGG", "L1_SnowEdge06.PNG");
        map.put("SGSG", "L1_SnowEdge07.PNG");
        map.put("GGSG", "L1_SnowEdge08.PNG");

        // These four snow keys have three S corners and one G, which completes the grass and snow
        // set alongside the eight keys above.
        map.put("SGSS", "L1_SnowEdge09.PNG");
        map.put("SSSG", "L1_SnowEdge10.PNG");
        map.put("GSSS", "L1_SnowEdge11.PNG");
        map.put("SSGS", "L1_SnowEdge12.PNG");

        // Desert 2
        map.put("PPDD", "L1_DesertShoreE.PNG");
        map.put("PDPD", "L1_DesertShoreN.PNG");
        map.put("PPPD", "L1_DesertShoreNE.PNG");
        map.put("DDDP", "L1_DesertShoreNEin.PNG");
        map.put("PDPP", "L1_DesertShoreNW.PNG");
        map.put("DPDD", "L1_DesertShoreNWin.PNG");
        map.put("DPDP", "L1_DesertShoreS.PNG");
        map.put("PPDP", "L1_DesertShoreSE.PNG");
        map.put("DDPD", "L1_DesertShoreSEin.PNG");
        map.put("DPPP", "L1_DesertShoreSW.PNG");
        map.put("PDDD", "L1_DesertShoreSWin.PNG");
        map.put("DDPP", "L1_DesertShoreW.PNG");

        // Ice Shore
        map.put("ISII", "L1_IceShore01.PNG");
        map.put("ISIS", "L1_IceShore02.PNG");
        map.put("IIIS", "L1_IceShore03.PNG");
        map.put("SSII", "L1_IceShore04.PNG");
        map.put("IISS", "L1_IceShore05.PNG");
        map.put("SIII", "L1_IceShore06.PNG");
        map.put("SISI", "L1_IceShore07.PNG");
        map.put("IISI", "L1_IceShore08.PNG");

        // Ice shore keys with three S corners use the files numbered 13 to 16, not 09 to 12.
        map.put("SISS", "L1_IceShore13.PNG");
        map.put("SSSI", "L1_IceShore14.PNG");
        map.put("ISSS", "L1_IceShore15.PNG");
        map.put("SSIS", "L1_IceShore16.PNG");

        // Lava Shore
        map.put("LLTT", "L1_LavaShoreE.PNG");
        map.put("LTLT", "L1_LavaShoreN.PNG");
        map.put("LLLT", "L1_LavaShoreNE.PNG");
        map.put("TTTL", "L1_LavaShoreNEin.PNG");
        map.put("LTLL", "L1_LavaShoreNW.PNG");
        map.put("TLTT", "L1_LavaShoreNWin.PNG");
        map.put("TLTL", "L1_LavaShoreS.PNG");
        map.put("LLTL", "L1_LavaShoreSE.PNG");
        map.put("TTLT", "L1_LavaShoreSEin.PNG");
        map.put("TLLL", "L1_LavaShoreSW.PNG");
        map.put("LTTT", "L1_LavaShoreSWin.PNG");
        map.put("TTLL", "L1_LavaShoreW.PNG");

        // Full Solids
        map.put("GGGG", "L1_Terrain001.PNG");   // Full grass
        map.put("OOOO", "L1_Terrain005.PNG");   // Full ocean
        map.put("DDDD", "L1_Terrain011.PNG");   // Full desert

        map.put("PPPP", "L1_Terrain004.PNG");   // Full packed sand
        map.put("SSSS", "L1_Terrain035.PNG");   // Full snow
        // This key and "OOOO" map to the same file, so full ice and full ocean tiles look the
        // same.
        map.put("IIII", "L1_Terrain005.PNG");   // Full ice
        map.put("LLLL", "L1_Lava.PNG");            // Full lava
        map.put("TTTT", "L1_Terrain016.PNG");   // Full terrain

        return map;
    }

    /**
     * Plain HashMap lookup. An unmapped key returns null, and so does a null key, since HashMap
     * accepts null keys.
     */
    public static String getTerrainFile(String key) {
        return FILENAME_BY_KEY.get(key);
    }
}
