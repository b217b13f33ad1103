/*
 * Serializable user profile with body metrics and a history of weights and their times. It is
 * attached to BodyBaseModel.userModel and printed as part of that model's toString. All fields are
 * public and none are set by the class itself. The only behavior is a multi-line text dump.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class UserModel implements Serializable {
    public String memberId;
    public String userId;
    public String userName;
    public int deviceHeaderIndex;
    public int pIndex;
    public int age;
    public int userHeight;
    public String birthday;
    public boolean isAthleteMode;
    public boolean isPregnantMode;
    public double weightKg;
    public double targetWeight;
    public double idealWeight;
    public double bodyFat;
    public double muscleRate;

    public int heartRate;
    /**
     * Printed through Arrays.toString, so a null array appears as "null" rather than throwing.
     */
    public long[] userWeightTimeArray;
    public double[] userWeightArray;
    public double bmi;
    public double muscle;
    public double bone;
    public double boneRate;
    public double waterRate;
    /**
     * Printed through string concatenation, so a null value shows as "null".
     */
    public UserGender sex;

    @Override
    public final String toString() {
        // Several labels differ from the field names: userID, memberID, ideaWeight, PIndex and
        // bodyfat. groupNum=0 is fixed text with no field behind it.
        return "PPUserModel{\nuserHeight=" + this.userHeight + " age=" + this.age + " birthday=" + this.birthday + " sex=" + this.sex + " groupNum=0 isAthleteMode=" + this.isAthleteMode + " isPregnantMode=" + this.isPregnantMode + "\nuserName=" + this.userName + " userID=" + this.userId + "\nmemberID=" + this.memberId + "\ndeviceHeaderIndex=" + this.deviceHeaderIndex + " weightKg=" + this.weightKg + " targetWeight=" + this.targetWeight + " ideaWeight=" + this.idealWeight + "\nuserWeightArray=" + Arrays.toString(this.userWeightArray) + "\nuserWeightTimeArray=" + Arrays.toString(this.userWeightTimeArray) + "\nPIndex=" + this.pIndex + " bmi=" + this.bmi + " bodyfat=" + this.bodyFat + " heartRate=" + this.heartRate + " muscleRate=" + this.muscleRate + " muscle=" + this.muscle + " bone=" + this.bone + " boneRate=" + this.boneRate + " waterRate=" + this.waterRate + " }";
    }
}
