package com.belsavik.visval.app;

import java.util.Calendar;
import java.util.Date;

public class EvolviVisualValidationImplementation {

    public String etn;
    public byte[] currentSeed;
    public static ITimeProvider timeProvider = new TimeProvider();
    public static IPseudoRNG tricolourPRNG = new PseudoRNGImplementation();
    public static final int TIMESPAN[] = new int[] {86400, 3600, 900};
    public static final int TABLE[] = new int[] { 0xff0000, 0xffaa00, 0xfffc00,
        0xbdff00, 0xff03, 0xaa013f, 0x7f00c0, 0x6465f2, 0x25008d, 0x3ff,
        0xff00fc, 0x8081, 0x7f7f7f, 0xc95f00, 0x00cccc, 
    };

    public void setupCurrentTicket(String etn, byte[] seed) {
        currentSeed = seed;
        this.etn = etn;
    }

    public void getTricolour(int[] trcBuf) {
        Calendar now = timeProvider.currentCalendar();
        // fade factor over the current second, folded into 512..1024
        int i = (((int)(now.getTimeInMillis() % 1000)) << 10) / 1000;
        if(i < 512) i = 1024-i;
        for(int t = 0; t < trcBuf.length; ++t) {
            int c = interp(getTcUnint(t, now, false),getTcUnint(t, now, true), getCoeff(t, now));
            trcBuf[t] = interp(0xFFFFFF, c, i);
        }
    }

    public static int getCoeff(int t, Calendar now) {
        int sod = now.get(Calendar.HOUR_OF_DAY)*3600 + now.get(Calendar.MINUTE)*60 + now.get(Calendar.SECOND);
        int barg = TIMESPAN[t];
        return ((sod % barg) << 10) / barg;
    }

    public static int interp(int dc, int ec, int c) {
        int db = dc & 255; int dg = (dc >> 8) & 255;  int dr = (dc >> 16) & 0xff;
        int eb = ec & 255; int eg = (ec >> 8) & 255;  int er = (ec >> 16) & 0xff;
        int fb = (db + ((((eb - db) * c) + 512) >> 10)) & 0xff;
        int fg = (dg + ((((eg - dg) * c) + 512) >> 10)) & 0xff;
        int fr = (dr + ((((er - dr) * c) + 512) >> 10)) & 0xff;
        int fc = (fr << 16) | (fg << 8) | fb;
        return fc;
    }

    public static byte[] pack(int year, int month, int day, int hour, int min, int sec) {
        byte[] info = new byte[7];
        info[0] = (byte)((year >> 8) & 0xff);
        info[1] = (byte)(year & 0xff);
        info[2] = (byte)(month);
        info[3] = (byte)(day);
        info[4] = (byte)(hour);
        info[5] = (byte)(min);
        info[6] = (byte)(sec);
        return info;
    }

    public final int getTcUnint(int t, Calendar now, boolean isExtra) {
        Calendar c = getTime(t, now, isExtra);
        byte[] info = pack(c);
        long seed = 1048843656849004692L;
        byte[] seedData = getSeed(currentSeed, getSecurityNo());
        for(int i = 0; i < seedData.length; ++i) {
            long temp = seed >> ((i & 3) * 8);
            seedData[i] ^= (temp & 0xff);
        }
        byte[] conc = getConc(seedData, info, t);
        int x = rng(conc);
        int result = colourFromRng(x);
        return result;
    }

    public static Calendar getTime(int t, Calendar now, boolean isExtra) {
        Calendar c = Calendar.getInstance();
        if(isExtra) {
            c.setTime(new Date(now.getTime().getTime() + (TIMESPAN[t] * 1000)));
        } else {
            c.setTime(new Date(now.getTime().getTime()));
        }
        int secondsOfDay = (c.get(Calendar.HOUR_OF_DAY) * 3600) + (c.get(Calendar.MINUTE) * 60) + c.get(Calendar.SECOND);
        int secondsOfDayQ = secondsOfDay - (secondsOfDay % TIMESPAN[t]);
        int hod = secondsOfDayQ / 3600;
        secondsOfDayQ = secondsOfDayQ - (hod * 3600);
        int minutes = secondsOfDayQ / 60;
        int seconds = secondsOfDayQ - (minutes * 60);
        c.set(Calendar.HOUR_OF_DAY, hod);
        c.set(Calendar.MINUTE, minutes);
        c.set(Calendar.SECOND, seconds);
        c.set(Calendar.MILLISECOND,0);
        return c;
    }


    public final byte[] getConc(byte[] seed, byte[] info, int v) {
        // concatenate seed, packed time and index into one byte array
        byte[] conc = new byte[32];
        System.arraycopy(seed, 0, conc, 0, seed.length);
        System.arraycopy(info, 0, conc, seed.length, info.length);
        conc[seed.length + info.length] = (byte) v;
        return conc;
    }

    public static byte[] pack(Calendar c) {
        return pack(c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DATE),
                c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.MINUTE),c.get(Calendar.SECOND));
    }

    public final byte[] getSecurityNo() {
        // synthesise a 16 byte (=128bit) cryptographic security number from the ETN
        int sevnoLen = etn.length();
        byte[] sevno = new byte[16];
        byte[] etnData = etn.getBytes();
        // initially put the ETN bytes in
        System.arraycopy(etnData, 0, sevno, 0, sevnoLen);
        // replicate the given bytes of the security number to fill up the zeros
        if (sevnoLen < sevno.length) {
            System.arraycopy(etnData, 0, sevno, sevnoLen, sevno.length - sevnoLen);
        }
        return sevno;
    }
    public final byte[] getSeed(byte[] seedPart, byte[] sevnoData) {
        // obtain the seed by combining seedPart and sevno
        if (seedPart.length != sevnoData.length) {
            return null;
        }
        byte[] seed = new byte[seedPart.length];
        for (int i = 0, length = seed.length; i < length; ++i) {
            seed[i] = (byte) (seedPart[i] ^ sevnoData[i]);
        }
        return seed;
    }

    public final int colourFromRng(int x) {
        int newcol = TABLE[x % TABLE.length];
        return newcol;
    }

    public final int rng(byte[] conc) {// one call to init, 2 calls to stirRand and 1
        // call to nextRand
        tricolourPRNG.init();
        byte[] localdata = new byte[16];
        System.arraycopy(conc, 0, localdata, 0, 16);
        tricolourPRNG.stirRand(localdata);
        System.arraycopy(conc, 16, localdata, 0, 16);
        tricolourPRNG.stirRand(localdata);
        return Math.abs(tricolourPRNG.nextRand());
    }
}
