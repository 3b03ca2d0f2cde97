package com.ellaro.rosie.model;

import java.util.ArrayList;

import lombok.Data;

@Data
public final class UserVoiceContactLogList extends ArrayList<UserVoiceContactLog> {
}
